/*
 * Pairs a completion listener that stores an executor with a nested helper that holds Play
 * services sign-in steps for GoogleOAuthActivity. onCreate reads the default sign-in options, adds
 * the Drive file scope and rebuilds the options. It then creates a sign-in client and picks a
 * sign-in intent from the client's implementation value. onActivityResult reads the status and
 * account extras from the result intent. It passes either the account or an exception derived from
 * the status into a task source, then attaches two listeners on one executor.
 */
package com.google.android.gms;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements CompletionListener {
    public final Object lock = new Object();
    public final Executor executor;

    public ExecutorDispatcher(Executor executor, ActionDispatcher dispatcher) {
        this.executor = executor;
    }

    @Override
    public final void execute(TaskResult result) {
        // Only dereferences result, so a null result throws NullPointerException and anything else
        // does nothing.
        result.getClass();
    }

    // Moved from GoogleOAuthActivity: Play services' sign-in (GoogleSignIn.getClient(...).getSignInIntent() and
    // getSignedInAccountFromIntent(data).addOnSuccessListener/addOnFailureListener) as it was inlined there.
    static final class GoogleOAuthActivityInlined {
        static void onCreate(GoogleOAuthActivity activity, GoogleSignInOptions defaultOptions) {
        new HashSet<>();
        new HashMap<>();
        ac.CoN(defaultOptions);
        // Reads the default options' scopes and settings into locals, so they reach the rebuilt
        // options' constructor unchanged.
        ArrayList defaultScopes = GoogleSignInOptions.zah(defaultOptions);
        HashSet scopeSet = new HashSet<>(defaultScopes);
        boolean zal = GoogleSignInOptions.zal(defaultOptions);
        boolean zaj = GoogleSignInOptions.zaj(defaultOptions);
        boolean zak = GoogleSignInOptions.zak(defaultOptions);
        String serverClientId = GoogleSignInOptions.zae(defaultOptions);
        Account account = GoogleSignInOptions.zaa(defaultOptions);
        String hostedDomain = GoogleSignInOptions.zac(defaultOptions);
        Map extensions = GoogleSignInOptions.zai(GoogleSignInOptions.zag(defaultOptions));
        String logSessionId = GoogleSignInOptions.zad(defaultOptions);
        scopeSet.add(GoogleSignInOptions.zab);
        Scope driveFileScope = new Scope("https://www.googleapis.com/auth/drive.file");
        Scope[] extraScopes = new Scope[0];
        // The set drops duplicates, so a scope already in the defaults is still present only once.
        scopeSet.add(driveFileScope);
        scopeSet.addAll(Arrays.asList(extraScopes));
        // When the set holds both GoogleSignInOptions.zae and zad, zad is removed and only zae
        // remains.
        if (scopeSet.contains(GoogleSignInOptions.zae)) {
            Scope zad = GoogleSignInOptions.zad;
            if (scopeSet.contains(zad)) {
                scopeSet.remove(zad);
            }
        }
        // The set always contains the Drive file scope at this point, so it is never empty and zak
        // alone decides whether GoogleSignInOptions.zac is added.
        if (zak && (account == null || !scopeSet.isEmpty())) {
            scopeSet.add(GoogleSignInOptions.zac);
        }
        // The list is built from a HashSet, so scope order follows hash iteration, not the order
        // the scopes were added.
        ArrayList scopes = new ArrayList<>(scopeSet);
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, scopes, account, zak, zal, zaj,
                serverClientId, hostedDomain, extensions, logSessionId, null);

        int clientMode = qs.COn;
        w1 exceptionMapper = new w1(11);
        Looper mainLooper = activity.getMainLooper();
        ac.cON(mainLooper, "Looper must not be null.");
        E9 settings = new E9(exceptionMapper, mainLooper);
        hc signInApi = E.aux;
        qs signInClient = new qs(activity, activity, signInApi, googleSignInOptions, settings);

        // Pick the sign-in intent matching the available implementation
        int implementation = Dt.aux[signInClient.aUx() - 1];
        LPT4 clientOptions = signInClient.AUx;
        Context clientContext = signInClient.aux;
        Intent intent;
        // Value 1 gives the intent with the APPAUTH_SIGN_IN action, 2 gives the intent as built,
        // and any other value gives the NO_IMPL action; every case builds it through the same
        // iv.aux call.
        switch (implementation) {
            case 1: {
                GoogleSignInOptions options = (GoogleSignInOptions) clientOptions;
                iv.aux.Aux("getFallbackSignInIntent()");
                intent = iv.aux(clientContext, options);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                intent = iv.aux(clientContext, (GoogleSignInOptions) clientOptions);
                break;
            default: {
                GoogleSignInOptions options = (GoogleSignInOptions) clientOptions;
                iv.aux.Aux("getNoImplementationSignInIntent()");
                intent = iv.aux(clientContext, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        }

        static void onActivityResult(GoogleOAuthActivity activity, Intent data) {
                i signInLogger = iv.aux;
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount account = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                X9 signInResult;
                // A missing account gives a null-account X9 with the extra's status, or
                // Status.RESULT_INTERNAL_ERROR if that extra is also absent. A present account
                // always pairs with Status.RESULT_SUCCESS, whatever the status extra says.
                if (account == null) {
                    signInResult = new X9(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                } else {
                    signInResult = new X9(account, Status.RESULT_SUCCESS);
                }

                Status resultStatus = signInResult.aUx;
                GoogleSignInAccount signInAccount;
                Ex taskSource;
                // Only a successful status with a non-null account goes to PRn. Every other
                // combination is mapped through gc.pRN and handed to pRn.
                if (resultStatus.isSuccess() && (signInAccount = signInResult.AUx) != null) {
                    taskSource = new Ex();
                    taskSource.PRn(signInAccount);
                } else {
                    Lpt4 exception = gc.pRN(resultStatus);
                    taskSource = new Ex();
                    taskSource.pRn(exception);
                }

                // Both listeners are wrapped with the same executor, Hn.aux, and PrN is called
                // after each one is attached.
                g4 task = (g4) taskSource.AUx_2;
                Y0 successListener = new Y0(4, activity);
                Yh executor = Hn.aux;
                task.con(new bw(executor, successListener));
                taskSource.PrN();
                lPt5 failureListener = new lPt5(3);
                task.con(new bw(executor, failureListener));
                taskSource.PrN();
        }
    }
}
