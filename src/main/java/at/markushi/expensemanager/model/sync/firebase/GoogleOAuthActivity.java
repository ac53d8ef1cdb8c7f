/*
 * Runs Google sign-in with the Drive file scope added and hands the resulting account task to
 * listeners. The result is set to canceled up front, and the screen closes on a canceled, empty or
 * failed sign-in. Nothing else in this class acts on success, which is left to the success
 * listener.
 */
package at.markushi.expensemanager.model.sync.firebase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.Y0;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.lPt5;
import com.google.android.gms.tasks.Task;

public class GoogleOAuthActivity extends Activity {
    public final static int NO_RESULT_CODE = RESULT_CANCELED;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before sign-in starts, so any exit without a later setResult reports canceled.
        setResult(NO_RESULT_CODE);

        // Copy the default sign-in options and add the Drive file scope
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Scope driveFileScope = new Scope("https://www.googleapis.com/auth/drive.file");
        // Starts from the default sign-in options and adds drive.file, which limits Drive access
        // to files the app creates or opens.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(defaultOptions)
                .requestScopes(driveFileScope).build();
        Intent intent = GoogleSignIn.getClient(this, googleSignInOptions).getSignInIntent();
        // requestCode is not compared in onActivityResult, so any result delivered there is
        // handled as this sign-in.
        startActivityForResult(intent, 1232);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with data goes further; anything else closes this screen with the
        // canceled result set in onCreate, as does a failed sign-in.
        if (resultCode != RESULT_OK || data == null) {
            finish();
        }
        // finish() above does not return, so these separate checks keep a missing data intent away
        // from getSignedInAccountFromIntent.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                Y0 successListener = new Y0(4, this);
                task.addOnSuccessListener(successListener);
                lPt5 failureListener = new lPt5(3);
                task.addOnFailureListener(failureListener);
                // A failed sign-in also closes the screen, in addition to the failure listener
                // added above.
                task.addOnFailureListener(e -> finish());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
