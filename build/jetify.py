#!/usr/bin/env python3
"""Points the classes of AARs built for the old support library at their AndroidX names (what the
Android Gradle plugin's jetifier does), in the unpacked copies under target/classes only.

Usage: jetify.py <project dir> <package dir below target/classes>...
"""
import os
import struct
import sys

# Old support-library class names and their AndroidX replacements (longest prefixes first).
MAP = [
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/design/widget/FloatingActionButton', 'com/google/android/material/floatingactionbutton/FloatingActionButton'),
    ('android/support/design/widget/Snackbar', 'com/google/android/material/snackbar/Snackbar'),
    ('android/support/design/widget/TabLayout', 'com/google/android/material/tabs/TabLayout'),
    ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/graphics/drawable/', 'androidx/core/graphics/drawable/'),
    ('android/support/v7/widget/', 'androidx/appcompat/widget/'),
    ('android/support/v7/content/res/', 'androidx/appcompat/content/res/'),
    ('android/support/annotation/', 'androidx/annotation/'),
]


def rewrite(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def jetify(data):
    """Rewrites the class file's UTF-8 constants; everything after the constant pool is kept."""
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]
    pos = 10
    index = 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode('utf-8', 'surrogatepass')
            encoded = rewrite(text).encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(encoded)) + encoded)
            pos += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4,
                    19: 2, 20: 2}[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    out.append(data[pos:])
    return b''.join(out)


def main():
    classes = os.path.join(sys.argv[1], 'target', 'classes')
    for package in sys.argv[2:]:
        for root, _, files in os.walk(os.path.join(classes, package)):
            for name in files:
                if name.endswith('.class'):
                    path = os.path.join(root, name)
                    with open(path, 'rb') as f:
                        data = f.read()
                    with open(path, 'wb') as f:
                        f.write(jetify(data))


if __name__ == '__main__':
    main()
