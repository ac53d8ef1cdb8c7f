package com.google.android.gms;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.AbsSeekBar;

import androidx.cardview.widget.CardView;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.model.data.Limit;
import at.markushi.expensemanager.model.sync.drive.DriveSync$Backup;
import at.markushi.expensemanager.view.main.limit.BudgetFragment;
import at.markushi.expensemanager.view.settings.BackupFragment;
import at.markushi.expensemanager.view.settings.RestoreDataActivity;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.api.client.json.webtoken.JsonWebSignature$Header;
import com.google.api.client.json.webtoken.JsonWebToken$Payload;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.zip.GZIPOutputStream;

/**
 * Each method casts AUx and auX to the types its own mode stores. Calling a method on an instance
 * built for another mode fails with ClassCastException.
 */
public class hc implements cOm4, S8, N1, Q1, Wm, r7 {
    public static final int[] AuX = {android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable};

    // Selects which of the combined behaviours this instance provides.
    public final int aUx;
    public Object AUx;
    public Object auX;

    public hc(int i, Object obj) {
        aUx = i;
        AUx = obj;
        auX = null;
    }

    public hc(AbsSeekBar seekBar) {
        aUx = 1;
        AUx = seekBar;
    }

    public hc(Method method, ArrayList list) {
        aUx = 0;
        AUx = method;
        // This is a read-only view, so the caller's list is still the backing store.
        auX = Collections.unmodifiableList(list);
    }

    public hc(int i) {
        this.aUx = i;
        switch (i) {
            // Mode 23 needs the two maps used by the index methods. Every other mode gets two
            // lists.
            case 23:
                AUx = new HashMap<Object, Object>();
                auX = new HashMap();
                break;
            default:
                AUx = new ArrayList<Object>();
                auX = new ArrayList<Object>();
                break;
        }
    }

    public hc(Ec ec, int i) {
        aUx = i;
        switch (i) {
            case 25:
                auX = JsonWebToken$Payload.class;
                ec.getClass();
                AUx = ec;
                break;
            default:
                auX = new HashSet();
                ec.getClass();
                AUx = ec;
                break;
        }
    }

    public hc(int i, Object obj, Object obj2) {
        aUx = i;
        auX = obj;
        AUx = obj2;
    }

    public hc(Wm wm, fp encoding) {
        aUx = 22;
        AUx = wm;
        encoding.getClass();
        auX = encoding;
    }

    public hc(Object obj, Object obj2, int i, boolean z) {
        aUx = i;
        AUx = obj;
        auX = obj2;
    }

    public hc(int i, boolean z) {
        aUx = i;
    }

    public hc(String str, ac acInstance, fp encoding) {
        aUx = 2;
        auX = str;
        this.AUx = acInstance;
    }

    public hc(App app) {
        aUx = 5;
        AUx = app;
        auX = Qm.Aux(app);
    }

    public hc(xd owner, sq store) {
        aUx = 26;
        AUx = owner;
        h provider = new h(store, Yd.auX);
        auX = (Yd) provider.cOn(Yd.class);
    }

    public hc(ArrayList arrayList, ArrayList arrayList2) {
        aUx = 20;
        // Colors and positions are parallel arrays sized by the first list. The second list must
        // be at least as long, and a null element fails on unboxing.
        int size = arrayList.size();
        AUx = new int[size];
        auX = new float[size];
        for (int i2 = 0; i2 < size; i2++) {
            ((int[]) AUx)[i2] = (Integer) arrayList.get(i2);
            ((float[]) auX)[i2] = (Float) arrayList2.get(i2);
        }
    }

    public hc(int i, int i2) {
        aUx = 20;
        AUx = new int[]{i, i2};
        // Two stops at the start and end. The three-color form adds a middle stop at 0.5.
        auX = new float[]{0.0f, 1.0f};
    }

    public hc(int i, int i2, int i3) {
        aUx = 20;
        AUx = new int[]{i, i2, i3};
        auX = new float[]{0.0f, 0.5f, 1.0f};
    }

    public hc(CardView cardView) {
        aUx = 14;
        auX = cardView;
    }

    public hc(Animator animator) {
        aUx = 19;
        AUx = null;
        auX = animator;
    }

    @Override
    public void Aux(Object obj) {
        Integer num = (Integer) obj;
        BackupFragment backupFragment = (BackupFragment) auX;
        backupFragment.setRestoreProgressVisibility(8);
        // Only result 0 opens the restore screen. Any other value just hides the progress.
        if (num.intValue() == 0) {
            Intent intent = new Intent(backupFragment.nul(), RestoreDataActivity.class);
            intent.setData(Uri.fromFile((File) AUx));
            backupFragment.Com3(intent);
        }
    }

    @Override
    public Object Aux_3(Object obj) {
        switch (this.aUx) {
            case 8:
                // Downloads the backup into the target file; 0 signals success.
                Context context = (Context) obj;
                j6 driveFolderStore = new j6(context);
                DriveSync$Backup driveSync$Backup = (DriveSync$Backup) AUx;
                File file = (File) auX;
                int i = 8;
                try {
                    i6 driveService = driveFolderStore.aux();
                    String id = driveSync$Backup.id;
                    ac.Aux(ac.AUX(driveService.aux, new g6(driveService, id, file)));
                    // Success needs the file to exist after the download. Any exception, or a
                    // missing file, returns the failure code 8.
                    if (file.exists()) {
                        i = 0;
                    }
                } catch (Exception unused) {
                    gc.com4("DriveSync", "loadBackup");
                }
                return Integer.valueOf(i);
            case 11:
                // Loads the account's limits with a positive amount, keyed by category id.
                HomeData homeData = (HomeData) obj;
                B4 dataStore = Qm.Aux((Context) AUx).aUx();
                dataStore.getClass();
                String[] strArr = {((BudgetFragment) auX).accountId};
                homeData.limits = new HashMap<>();
                D6 entityProperty = dataStore.aux.AUx(Limit.class);
                Cursor query = dataStore.Aux.query(false, B4.aUx(entityProperty.Aux()), null, "accountId = ?", strArr,
                        null, null, null, null);
                for (Limit limit : (ArrayList<Limit>) new Zi(query, entityProperty).Aux()) {
                    // Limits with an amount of zero or below are skipped. A null category id is
                    // stored under "". A later limit for the same category overwrites an earlier
                    // one.
                    if (limit.getAmount() > 0L) {
                        homeData.limits.put(limit.getCategoryId() == null ? "" : limit.getCategoryId(), limit);
                    }
                }
                return homeData;
            default:
                String str2 = (String) obj;
                ((za) auX).Aux((Qm) AUx, str2);
                return Boolean.TRUE;
        }
    }

    public void CON(coM6 mode) {
        Zd callbackWrapper = (Zd) AUx;
        ((ActionMode.Callback) callbackWrapper.AuX).onDestroyActionMode(callbackWrapper.aUX(mode));
        LPT7 actionHost = (LPT7) auX;
        if (actionHost.Nul != null) {
            actionHost.aUX.getDecorView().removeCallbacks(actionHost.nUl);
        }
        if (actionHost.nul != null) {
            // A running fade is cancelled before the new fade-out starts, so two animations never
            // drive the same view.
            Aq aq = actionHost.NUl;
            if (aq != null) {
                aq.Aux();
            }
            Aq fadeOut = lq.aux(actionHost.nul);
            fadeOut.aux(0.0f);
            actionHost.NUl = fadeOut;
            fadeOut.AUx(new lpt7(2, this));
        }
        actionHost.CON = null;
        View view = actionHost.NuL;
        WeakHashMap weakHashMap = lq.aux;
        // Insets are requested again so the layout is redone once the action mode is gone.
        view.requestApplyInsets();
    }

    public void COn(String prefix, PrintWriter writer) {
        Yd loaderState = (Yd) auX;
        if (loaderState.aUx.AuX() > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";
            for (int i = 0; i < loaderState.aUx.AuX(); i++) {
                Wd info = (Wd) loaderState.aUx.aUX(i);
                writer.print(prefix);
                writer.print("  #");
                sm loaderMap = loaderState.aUx;
                if (loaderMap.aUx) {
                    loaderMap.aUx();
                }
                writer.print(loaderMap.AUx[i]);
                writer.print(": ");
                writer.println(info.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mArgs=");
                writer.println((Object) null);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(info.COn);
                Gu loader = info.COn;
                String str = innerPrefix + "  ";
                loader.getClass();
                writer.print(str);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mListener=");
                writer.println(loader.aux);
                if (loader.Aux_2 || loader.auX) {
                    writer.print(str);
                    writer.print("mStarted=");
                    writer.print(loader.Aux_2);
                    writer.print(" mContentChanged=");
                    writer.print(loader.auX);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }
                if (loader.aUx || loader.AUx) {
                    writer.print(str);
                    writer.print("mAbandoned=");
                    writer.print(loader.aUx);
                    writer.print(" mReset=");
                    writer.println(loader.AUx);
                }
                if (loader.aUX != null) {
                    writer.print(str);
                    writer.print("mTask=");
                    writer.print(loader.aUX);
                    writer.print(" waiting=");
                    loader.aUX.getClass();
                    writer.println(false);
                }
                if (loader.AUX != null) {
                    writer.print(str);
                    writer.print("mCancellingTask=");
                    writer.print(loader.AUX);
                    writer.print(" waiting=");
                    loader.AUX.getClass();
                    writer.println(false);
                }
                if (info.CoN != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(info.CoN);
                    Xd callbacks = info.CoN;
                    String str2 = innerPrefix + "  ";
                    callbacks.getClass();
                    writer.print(str2);
                    writer.print("mDeliveredData=");
                    writer.println(callbacks.Aux);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                Gu loader2 = info.COn;
                Object data = info.auX;
                // The sentinel data value prints as null.
                if (data == androidx.lifecycle.Aux.cOn) {
                    data = null;
                }
                loader2.getClass();
                StringBuilder sb = new StringBuilder(64);
                ac.aUX(data, sb);
                sb.append("}");
                writer.println(sb.toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                writer.println(info.aUx > 0);
            }
        }
    }

    @Override
    public Type cOn() {
        return (Type) this.AUx;
    }

    @Override
    public void aUx(OutputStream outputStream) throws IOException {
        fp encoding = (fp) auX;
        Wm content = (Wm) AUx;
        encoding.getClass();
        q9 bufferedStream = new q9(outputStream);
        // close() writes the gzip trailer, so the output stays truncated without it. It also
        // closes bufferedStream and, through it, outputStream.
        OutputStream gZIPOutputStream = new GZIPOutputStream(bufferedStream);
        content.aUx(gZIPOutputStream);
        gZIPOutputStream.close();
    }

    public void cON(c1 result) {
        gc.Nul(result, "result");
        // A response code of 0 continues with the stored product id. Any other code is logged and
        // reported as an IllegalStateException instead of being thrown.
        if (result.Aux == 0) {
            b1 billing = (b1) this.AUx;
            String str2 = (String) this.auX;
            gc.cON(str2);
            billing.aux(str2);
            return;
        }
        gc.COM3("Billing", "Billing setup failed: " + result.aUx);
        IllegalStateException illegalStateException = new IllegalStateException("BillingHelper init failed: " + result.Aux);
        gc.cON(io.sentry.LPt4.aux(illegalStateException));
    }

    public CctBackendFactory coN(String str) {
        // Backend names map to factory class names declared in the discovery service's metadata.
        if ((Map) auX == null) {
            Context context = (Context) AUx;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    io.sentry.android.core.COm1.CON("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        io.sentry.android.core.COm1.CON("BackendRegistry",
                                "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                io.sentry.android.core.COm1.CON("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map map;
            if (bundle == null) {
                io.sentry.android.core.COm1.CON("BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap backends = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        // A limit of -1 keeps empty pieces, such as the one after a trailing
                        // comma. The isEmpty check below drops them.
                        String[] names = ((String) value).split(",", -1);
                        for (String name : names) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
                                // Maps each listed name to the key minus its eight-character
                                // "backend:" prefix. For example, key "backend:a.B" with value "x,
                                // y" gives x→a.B and y→a.B. When two keys list the same name, the
                                // one iterated last wins.
                                backends.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = backends;
            }
            this.auX = map;
        }
        String str2 = (String) ((Map) auX).get(str);
        if (str2 != null) {
            try {
                // The class needs a no-argument constructor. The reflection failures caught below
                // return null, but a class that does not extend CctBackendFactory makes asSubclass
                // throw ClassCastException, which is not caught.
                return (CctBackendFactory) Class.forName(str2).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (ClassNotFoundException e) {
                io.sentry.android.core.COm1.nul("BackendRegistry", "Class " + str2 + " is not found.", e);
                return null;
            } catch (IllegalAccessException e2) {
                io.sentry.android.core.COm1.nul("BackendRegistry", "Could not instantiate " + str2 + ".", e2);
                return null;
            } catch (InstantiationException e3) {
                io.sentry.android.core.COm1.nul("BackendRegistry", "Could not instantiate " + str2 + ".", e3);
                return null;
            } catch (NoSuchMethodException e4) {
                io.sentry.android.core.COm1.nul("BackendRegistry", "Could not instantiate ".concat(str2), e4);
                return null;
            } catch (InvocationTargetException e5) {
                io.sentry.android.core.COm1.nul("BackendRegistry", "Could not instantiate ".concat(str2), e5);
                return null;
            }
        } else {
            return null;
        }
    }

    public boolean con(int i, int i2) {
        // Position 0 on both sides compares equal. Other positions index the category lists
        // shifted by one, and position 0 never matches a category.
        if (i == 0 && i2 == 0) {
            return true;
        }
        if (i == 0 || i2 == 0) {
            return false;
        }
        return ((q1) auX).AuX.categories.get(i - 1).equals((CategorySummary) ((HomeData) AUx).categories.get(i2 - 1));
    }

    @Override
    public Object get() {
        Context context = (Context) ((dg) this.AUx).aUx;
        Object dependency = ((Fw) this.auX).get();
        return new of(context, (b4) dependency);
    }

    public boolean nul(coM6 mode, Menu menu) {
        LPT7 actionHost = (LPT7) auX;
        View view = actionHost.NuL;
        WeakHashMap weakHashMap = lq.aux;
        view.requestApplyInsets();
        Zd callbackWrapper = (Zd) AUx;
        ActionMode.Callback callback = (ActionMode.Callback) callbackWrapper.AuX;
        un wrappedMode = callbackWrapper.aUX(mode);
        im menuCache = (im) callbackWrapper.aUX;
        // The menu wrapper is cached per menu, so repeated prepare calls pass the same wrapper to
        // the callback.
        Menu menu2 = (Menu) menuCache.getOrDefault(menu, null);
        if (menu2 == null) {
            menu2 = new kf((Context) callbackWrapper.auX, (Se) menu);
            menuCache.put(menu, menu2);
        }
        return callback.onPrepareActionMode(wrappedMode, menu2);
    }

    public void nUl(int i, int i2, int i3, int i4) {
        CardView cardView = (CardView) auX;
        // The requested padding is stored as given. The card's own inset rect is added before the
        // padding is applied.
        cardView.AuX.set(i, i2, i3, i4);
        Rect rect = cardView.auX;
        CardView.aux(cardView, i + rect.left, i2 + rect.top, i3 + rect.right, i4 + rect.bottom);
    }

    public void CoN(AttributeSet attrSet, int i) {
        AbsSeekBar SeekBar = (AbsSeekBar) AUx;
        h styled = h.prN(SeekBar.getContext(), attrSet, AuX, i);
        // Index 0 and 1 follow the order of AuX: indeterminate drawable first, then progress
        // drawable.
        Drawable indterminateDrawable = styled.CON(0);
        if (indterminateDrawable != null) {
            if (indterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indterminateDrawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    Drawable wrapDrawable = NUl(animationDrawable.getFrame(i2), true);
                    // Frames are clipped progress drawables. Level 10000, the maximum, shows each
                    // frame in full, which an indeterminate animation needs.
                    wrapDrawable.setLevel(10000);
                    animationDrawable2.addFrame(wrapDrawable, animationDrawable.getDuration(i2));
                }
                animationDrawable2.setLevel(10000);
                indterminateDrawable = animationDrawable2;
            }
            SeekBar.setIndeterminateDrawable(indterminateDrawable);
        }
        Drawable wrapDrawable2 = styled.CON(1);
        if (wrapDrawable2 != null) {
            SeekBar.setProgressDrawable(NUl(wrapDrawable2, false));
        }
        styled.pRN();
    }

    // Replaces bitmap drawables with rounded shapes that repeat the bitmap; progress layers get clipped.
    public Drawable NUl(Drawable drawable, boolean tiled) {
        if (drawable instanceof nr) {
            or wrapper = (or) (nr) drawable;
            Drawable wrappedDrawable = wrapper.AUX;
            // The wrapped drawable is converted in place and the same wrapper is returned. A
            // wrapper with nothing inside falls through unchanged.
            if (wrappedDrawable != null) {
                wrapper.AUX(NUl(wrappedDrawable, tiled));
                return drawable;
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int numberOfLayers = layerDrawable.getNumberOfLayers();
                Drawable[] drawableArr = new Drawable[numberOfLayers];
                for (int i = 0; i < numberOfLayers; i++) {
                    int id = layerDrawable.getId(i);
                    Drawable drawable2 = layerDrawable.getDrawable(i);
                    boolean isProgressLayer = id == android.R.id.progress || id == android.R.id.secondaryProgress;
                    drawableArr[i] = NUl(drawable2, isProgressLayer);
                }
                LayerDrawable drawable3 = new LayerDrawable(drawableArr);
                // A new LayerDrawable has no layer ids. Copying them back keeps the progress and
                // secondaryProgress layers findable by id.
                for (int i3 = 0; i3 < numberOfLayers; i3++) {
                    drawable3.setId(i3, layerDrawable.getId(i3));
                }
                return drawable3;
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // Only the first bitmap met is kept in auX. Later bitmaps do not replace it.
                if (((Bitmap) auX) == null) {
                    auX = bitmap;
                }
                // Eight values give an x and y radius of 5 for each of the four corners.
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
                // The bitmap repeats along the width and its edge pixels stretch along the height.
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(shader);
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // Gravity 3 (LEFT) with orientation 1 (HORIZONTAL) reveals the shape from the left
                // in proportion to the drawable level. This is how progress layers show their
                // value.
                return tiled ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
            }
        }
        return drawable;
    }

    // Splits a compact JWS ("header.payload.signature") and parses its header and payload.
    public Zd Nul(String str) throws IOException {
        Ec ec = (Ec) AUx;
        // 46 is '.'. The three conditions passed to i1.AuX below hold only for a string with
        // exactly two dots, all of them after position 0 of the split.
        int indexOf = str.indexOf(46);
        boolean z = false;
        i1.AuX(indexOf != -1);
        byte[] headerBytes = ac.NUl(str.substring(0, indexOf));
        int i = indexOf + 1;
        int indexOf2 = str.indexOf(46, i);
        i1.AuX(indexOf2 != -1);
        int i2 = indexOf2 + 1;
        i1.AuX(str.indexOf(46, i2) == -1);
        byte[] payloadBytes = ac.NUl(str.substring(i, indexOf2));
        byte[] signatureBytes = ac.NUl(str.substring(i2));
        // The signed content is everything before the second dot, dot included. For example,
        // "aa.bb.cc" gives "aa.bb".
        String signedContent = str.substring(0, indexOf2);
        String charsetName = Xm.aux;
        Charset signedContentCharset = B2.aux;
        byte[] signedContentBytes = signedContent == null ? null : signedContent.getBytes(signedContentCharset);
        ByteArrayInputStream headerStream = new ByteArrayInputStream(headerBytes);
        ec.getClass();
        ga gaVar = (ga) ec;
        Charset charset = C2.aux;
        ha headerParser = new ha(gaVar, new Nc(new InputStreamReader(headerStream, charset)));
        JsonWebSignature$Header header;
        try {
            header = (JsonWebSignature$Header) headerParser.auX(JsonWebSignature$Header.class, false);
        } finally {
            // Each parser is closed in finally, so a parse error does not leave its reader open.
            headerParser.Aux();
        }
        if (header.getAlgorithm() != null) {
            z = true;
        }
        // The header must name an algorithm before the payload is parsed.
        i1.AuX(z);
        ByteArrayInputStream payloadStream = new ByteArrayInputStream(payloadBytes);
        Class payloadClass = (Class) auX;
        ha payloadParser = new ha(gaVar, new Nc(new InputStreamReader(payloadStream, charset)));
        JsonWebToken$Payload payload;
        try {
            payload = (JsonWebToken$Payload) payloadParser.auX(payloadClass, false);
        } finally {
            payloadParser.Aux();
        }
        return new Zd(header, payload, signatureBytes, signedContentBytes);
    }

    @Override
    public void onFailure(L1 call, Throwable th) {
        ((b7) auX).aUx.execute(new cOM5(6, this, th));
    }

    @Override
    public void onResponse(L1 call, xk response) {
        ((b7) auX).aUx.execute(new cOM5(5, this, response));
    }

    @Override
    public Object aux(Ng delegate) {
        return new b7(((c7) auX).aux, delegate);
    }

    @Override
    public String toString() {
        switch (aUx) {
            case 0:
                Method method = (Method) AUx;
                // Produces, for example, "a.B.m() [x, y]", with the list printed by its own
                // toString.
                return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(),
                        (List) auX);
            case 26:
                StringBuilder sb = new StringBuilder(128);
                sb.append("LoaderManager{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" in ");
                ac.aUX((xd) AUx, sb);
                return sb.append("}}").toString();
            default:
                return super.toString();
        }
    }

    public static void AUX(String indexName, boolean unique, ArrayList indexes, Set columnNames) {
        ArrayList arrayList = new ArrayList(columnNames);
        // Sorting relies on the ordering of the entries and gives a fixed column order whatever
        // order the HashSet yields.
        Collections.sort(arrayList);
        int size = arrayList.size();
        String[] strArr = new String[size];
        boolean[] zArr = new boolean[size];
        for (int i = 0; i < size; i++) {
            Tb tb = (Tb) arrayList.get(i);
            strArr[i] = tb.aUx;
            zArr[i] = tb.AUx;
        }
        indexes.add(new Ub(unique, strArr, zArr, indexName));
    }

    public ArrayList Con() {
        ArrayList indexDefinitions = new ArrayList();
        HashSet hashSet = new HashSet();
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.AUx).entrySet()) {
            String str = (String) entry.getKey();
            hashSet.add(str);
            AUX(str, false, indexDefinitions, (Set) entry.getValue());
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) ((HashMap) this.auX).entrySet()) {
            String str2 = (String) entry2.getKey();
            // Non-unique names were added first, so a name present in both maps fails here. No
            // index is returned in that case.
            if (hashSet.add(str2)) {
                AUX(str2, true, indexDefinitions, (Set) entry2.getValue());
            } else {
                throw new IllegalArgumentException(vf.Nul("There are both unique and non-unique indexes with the same name : ", str2));
            }
        }
        return indexDefinitions;
    }

    public static void AuX(String columnName, Map indexes, boolean ascending, int order, String indexName) {
        Set set = (Set) indexes.get(indexName);
        if (set == null) {
            set = new HashSet();
            indexes.put(indexName, set);
        }
        Tb tb = new Tb();
        tb.aUx = columnName;
        tb.AUx = ascending;
        tb.auX = order;
        // Adding an entry equal to one already in the set throws rather than silently dropping it.
        if (!set.add(tb)) {
            throw new IllegalArgumentException("Column '" + columnName + "' has two indexes with the same name " + indexName);
        }
    }

    public void aUX(String indexName, String columnName, Sb indexAnnotation) {
        HashMap uniqueIndexes = (HashMap) this.auX;
        HashMap indexes = (HashMap) this.AUx;
        boolean wasNamed = false;
        if (indexAnnotation.indexNames().length != 0) {
            for (A3 indexDefinition : indexAnnotation.indexNames()) {
                AuX(columnName, indexes, indexDefinition.ascending(), indexDefinition.order(), indexDefinition.indexName());
            }
            wasNamed = true;
        }
        if (indexAnnotation.uniqueNames().length != 0) {
            for (A3 indexDefinition2 : indexAnnotation.uniqueNames()) {
                AuX(columnName, uniqueIndexes, indexDefinition2.ascending(), indexDefinition2.order(), indexDefinition2.indexName());
            }
            wasNamed = true;
        }
        // A column without explicit index names gets one ascending index with order 0. It is named
        // from indexName, "_" and columnName, and is unique when the annotation says so.
        if (!wasNamed) {
            AuX(columnName, indexAnnotation.unique() ? uniqueIndexes : indexes, true, 0, vf.cOn(indexName, "_", columnName));
        }
    }
}
