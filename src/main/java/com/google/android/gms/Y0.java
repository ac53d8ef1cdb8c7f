/*
 * Adapts one stored target to four callback interfaces: an RxJava 2 Consumer, a Play services
 * success listener, a window-insets listener and an RxJava 1 mapping function. Only accept reads
 * the int tag to pick a branch. The other methods always cast the target to one fixed type, so
 * each use must be paired with a matching target.
 */
package com.google.android.gms;

import android.accounts.Account;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.model.data.Limit;
import at.markushi.expensemanager.model.sync.firebase.GoogleOAuthActivity;
import at.markushi.expensemanager.view.main.HomeActivity;
import at.markushi.expensemanager.view.main.HomeFragment;
import at.markushi.expensemanager.view.main.distribution.CategoryDistributionsFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import io.reactivex.functions.Consumer;
import io.sentry.Sentry;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Executors;

import nl.qbusict.cupboard.DatabaseCompartment;

import rx.functions.Func1;

public final class Y0 implements Consumer, OnSuccessListener, OnApplyWindowInsetsListener, Func1 {
    public final int aUx;
    public final Object AUx_2;

    public Y0(int i, Object obj) {
        this.aUx = i;
        this.AUx_2 = obj;
    }

    /**
     * Only the third argument is stored as the target; the second is ignored.
     */
    public Y0(int i, Object obj, Object obj2) {
        this.aUx = i;
        this.AUx_2 = obj2;
    }


    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        HomeActivity homeActivity = (HomeActivity) this.AUx_2;
        int i = HomeActivity.defaultPage;
        // This is 56 dp in pixels, truncated: at density 2.75 the extra bottom gap is 154 px.
        int dimension = (int) (homeActivity.getResources().getDisplayMetrics().density * 56.0f);
        view.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom() + dimension);
        // Consuming the insets means the view's children see them as already handled.
        return insets.consumeSystemWindowInsets();
    }

    @Override
    public void accept(Object obj) {
        switch (this.aUx) {
            // Tag 2 treats the argument as an error and shows the empty chart without reporting
            // the error.
            case 2:
                CategoryDistributionsFragment categoryDistributionsFragment = (CategoryDistributionsFragment) this.AUx_2;
                Throwable th = (Throwable) obj;
                categoryDistributionsFragment.showEmptyChart();
                return;
            // Any other tag reports the exception stored at construction, not the argument. A null
            // argument throws NullPointerException at getClass() before anything is reported.
            default:
                Exception exc = (Exception) this.AUx_2;
                obj.getClass();
                Sentry.captureException(exc);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        GoogleOAuthActivity googleOAuthActivity = (GoogleOAuthActivity) this.AUx_2;
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
        int i = GoogleOAuthActivity.NO_RESULT_CODE;
        // The email is saved under BACKUP_AUTO_ACCOUNT before any Drive setup.
        dm.Aux(googleOAuthActivity).aUx(PreferenceKeys.BACKUP_AUTO_ACCOUNT, googleSignInAccount.getEmail());
        // The drive.file scope limits access to files this app creates or opens.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(googleOAuthActivity, Collections.singleton("https://www.googleapis.com/auth/drive.file"));
        Account account = googleSignInAccount.getAccount();
        // A sign-in with no Account leaves the selected name null instead of throwing.
        credential.setSelectedAccountName(account == null ? null : account.name);
        // -1 is Activity.RESULT_OK, and it is set before finish so the calling activity receives
        // it.
        googleOAuthActivity.setResult(-1);
        googleOAuthActivity.finish();
        new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential).setApplicationName(googleOAuthActivity.getString(R.string.app_name)).build();
        Executors.newSingleThreadExecutor();
    }

    @Override
    public Object call(Object obj) {
        HomeData homeData = (HomeData) obj;
        HomeFragment homeFragment = (HomeFragment) this.AUx_2;
        DatabaseCompartment db = homeFragment.database.getDataStore();
        db.getClass();
        DatabaseCompartment.QueryBuilder query = db.query(Limit.class);
        // The query matches only a limit with no category, a positive amount and this fragment's
        // accountId.
        query.withSelection("categoryId IS NULL AND amount > 0 AND accountId = ?", homeFragment.accountId);
        HashMap<String, Limit> hashMap = new HashMap<>();
        // This replaces any earlier limits map, so the map ends up holding just the one Limit from
        // this query.
        homeData.limits = hashMap;
        hashMap.put("", (Limit) query.get());
        return homeData;
    }

}
