#!/usr/bin/env python3
"""Writes README's "Files left out of the build" section from the pom's compiler excludes and the
reason for each in build/excluded-reasons.txt (path TAB reason), so the two lists agree.

Run from the project's folder after changing the excludes: python3 build/readme_excluded.py
"""
import collections, re, sys

pom = open('pom.xml').read()
excluded = [e.replace('?', '$') for e in re.findall(r'<exclude>([^<]+)</exclude>', pom)]
reasons = dict(line.rstrip('\n').split('\t', 1) for line in open('build/excluded-reasons.txt') if '\t' in line)
missing = [f for f in excluded if f not in reasons]
if missing:
    sys.exit('no reason in build/excluded-reasons.txt for: ' + ', '.join(missing))
groups = collections.defaultdict(list)
for f in excluded:
    groups[reasons[f]].append(f)
out = ['## Files left out of the build', '',
       'These are the compiler excludes in `pom.xml`, grouped by reason (paths below `src/main/java/`).',
       'The library cases of the R8-merged classes that are built (`hc`, `kx`, `coM7`, `Y0`, `Z0`, `Z1`, `coM4`,',
       '`lPt5`, `UiActionRunnable`, `Z4`, `ComplexHolder`, `ReminderScheduler`, `DragStateCallback`, `CycleTask`...)',
       'were moved verbatim to the end of left-out files of the same library family, each block under a comment',
       'that names the class it came from.', '']
for reason in sorted(groups, key=lambda r: (r.startswith('Library'), r)):
    out += ['### ' + reason, '', ', '.join('`%s`' % f for f in sorted(groups[reason])), '']
text = open('README.md').read()
start = text.index('## Files left out of the build')
end = text.find('\n## ', start + 5)
open('README.md', 'w').write(text[:start] + '\n'.join(out) + ('' if end < 0 else text[end:]))
