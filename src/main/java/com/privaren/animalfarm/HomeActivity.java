/*
 * Runs the home screen: four app buttons, three environment buttons that restyle the screen, and a
 * connection to the Play Store in-app billing service started in onCreate. onCreate gives each
 * button a listener holding this activity, connects the billing client and then clicks the farm
 * button, so start-up takes the same path as a tap. The chosen environment lives in the
 * environment field. selectSavana and selectForest set it, mark the pressed button and call
 * updateBackground, which reads it back. The callback a saves an unlocked environment through
 * dbHelper and clicks that environment's button, or falls back to the farm button.
 */
package com.privaren.animalfarm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.o;
import c.a.a.a.p;
import c.a.a.a.v;
import c.a.a.b.a_2;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends Activity implements v {

    /* Is used for the log */
    public String tag = "HomeActivity";

    public c_2 billingClient;

    public Activity activity;
    /**
     * Built during field initialisation with this activity, so it exists before onCreate hands it
     * to the connection code. When the connect attempt finishes without a pending bind, this same
     * object receives the result.
     */
    public p billingListener = new BillingSetupListener(this);

    /**
     * querySkuDetails sets purchaseList to null whenever its query is not started. The callback a
     * reads purchases, so purchases must hold a value before a result with code 0 arrives.
     */
    public List<c.a.a.a.w> purchaseList;
    public c.a.a.a.w purchases;

    public ImageView backgroundView;

    public Button playButton;
    public Button listenButton;
    public Button memoryButton;
    public Button infoButton;

    public Button farmButton;
    public Button savanaButton;
    public Button forestButton;

    /**
     * Starts as FARM. selectSavana and selectForest overwrite it, and updateBackground switches on
     * it.
     */
    public Environment environment = Environment.FARM;

    /**
     * These three tints are set once in onCreate and applied to the play, listen and memory
     * buttons by updateBackground.
     */
    public int farmColor;
    public int savanaColor;
    public int forestColor;

    public DatabaseHelper dbHelper;

    /**
     * The callback a sets one of these to true when it saves that environment's purchase, just
     * before clicking that environment's button.
     */
    public boolean savanaSelected = false;
    public boolean forestSelected = false;

    /**
     * Each listener is built with this activity during field initialisation and is attached to its
     * button in onCreate.
     */
    public View.OnClickListener playClickListener = new PlayClickListener(this);
    public View.OnClickListener listenClickListener = new ListenClickListener(this);
    public View.OnClickListener memoryClickListener = new MemoryClickListener(this);
    public View.OnClickListener infoClickListener = new InfoClickListener(this);

    public View.OnClickListener farmClickListener = new FarmClickListener(this);
    public View.OnClickListener savanaClickListener = new SavanaClickListener(this);
    public View.OnClickListener forestClickListener = new ForestClickListener(this);

    /**
     * Called when the activity is starting
     * @param savedInstanceState Saved Instance State Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate");

        // The layout must be set before the findViewById calls below, or those calls would return
        // null.
        this.setContentView(R.layout.home_activity);
        activity = this;

        dbHelper = new DatabaseHelper(this.getApplicationContext(),
                "animalfarm.db",
                null,
                1);

        Context applicationContext = getApplicationContext();
        // The context is checked before the client is built. A null context ends onCreate here
        // with IllegalArgumentException, so no button is ever wired.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // This activity goes in as the last argument, typed as the v interface it implements.
        billingClient = new o(applicationContext, 0, 0, true, this);

        // Connects to the billing service; the listener gets the result unless the bind is pending
        c_2 connectingClient = billingClient;
        p listener = billingListener;
        o client = (o) connectingClient;
        // The labelled block lets a successful bind exit with break connection, which skips both
        // the failure reset and the listener call at the end. Every other path assigns setupResult
        // and falls through to that call.
        connection: {
            c.a.a.a.s setupResult;
            // When client.a() is true the connection is reported as t.j and the state is left
            // alone. Otherwise client.a is read as a state. As the logs show, 1 means a connect is
            // under way and 3 means the client is closed; both are reported without change, and
            // any other value starts a new attempt.
            if (client.a()) {
                a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = c.a.a.a.t.j;
            } else {
                int state = client.a;
                if (state == 1) {
                    a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                    setupResult = c.a.a.a.t.c_3;
                } else if (state == 3) {
                    a_2.b("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = c.a.a.a.t.k;
                } else {
                    // The state becomes 1 before binding, so a second connect during the bind
                    // takes the "already connecting" branch. It returns to 0 below when no bind
                    // can be made.
                    client.a = 1;
                    c.a.a.a.b_2 broadcastManager = client.d;
                    c.a.a.a.b_2.a_2 receiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // receiver.b records that the purchase-update receiver is registered, so
                    // repeated connect attempts register it only once.
                    if (!receiver.b) {
                        receiverContext.registerReceiver(receiver.this$0.b, filter);
                        receiver.b = true;
                    }
                    a_2.a("BillingClient", "Starting in-app billing setup.");
                    // Each attempt stores in client.i a new inner object built with the listener.
                    // That same object is passed to bindService below.
                    client.i = client.new a_2(listener, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is tried. A null or empty list skips to the
                    // unavailable result without logging a warning.
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ResolveInfo info = services.get(0);
                        ServiceInfo serviceInfo = info.serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = info.serviceInfo.name;
                            String warning;
                            // The bind goes ahead only when the service belongs to the
                            // com.android.vending package and has a class name. A null serviceInfo
                            // skips the warning and falls through to the unavailable result.
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE. A true return leaves the
                                // state at 1. A false return logs that the connection is blocked
                                // and then drops to the reset below.
                                if (client.e.bindService(bindIntent, client.i, 1)) {
                                    a_2.a("BillingClient", "Service was bonded successfully.");
                                    break connection;
                                }
                                warning = "Connection to Billing service is blocked.";
                            } else {
                                warning = "The device doesn't have valid Play Store.";
                            }
                            a_2.b("BillingClient", warning);
                        }
                    }
                    // Every failed attempt puts the state back to 0 so a later connect can try
                    // again, and reports t.b to the listener.
                    client.a = 0;
                    a_2.a("BillingClient", "Billing service unavailable on device.");
                    setupResult = c.a.a.a.t.b;
                }
            }
            ((BillingSetupListener) listener).a(setupResult);
        }

        // The colors use the #AARRGGBB form. The leading 80 is an alpha of 128 out of 255, so each
        // tint is about half transparent over the background image.
        farmColor = Color.parseColor("#804DA83B");
        savanaColor = Color.parseColor("#80AA0000");
        forestColor = Color.parseColor("#80010000");

        backgroundView = (ImageView)findViewById(R.id.fullscreen_content);

        //Environments
        farmButton = (Button)findViewById(R.id.btnEnvFARM);
        savanaButton = (Button)findViewById(R.id.btnEnvSAVANA);
        forestButton = (Button)findViewById(R.id.btnEnvFORESET);

        //AppButtons
        playButton = (Button)findViewById(R.id.play_button);
        listenButton = (Button)findViewById(R.id.listen_button);
        memoryButton = (Button)findViewById(R.id.memory_button);
        infoButton = (Button)findViewById(R.id.btnInfo);

        farmButton.setOnClickListener(farmClickListener);
        savanaButton.setOnClickListener(savanaClickListener);
        forestButton.setOnClickListener(forestClickListener);

        playButton.setOnClickListener(playClickListener);
        listenButton.setOnClickListener(listenClickListener);
        memoryButton.setOnClickListener(memoryClickListener);
        infoButton.setOnClickListener(infoClickListener);

        // Runs the farm button's listener once, as a tap would, so the starting environment is set
        // by the same code a user triggers.
        farmButton.performClick();
    }


    /**
     * Called when activity start-up is complete
     * @param savedInstanceState Saved Instance State Bundle
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume");
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * With code 0, the purchases text is checked for the savana name first and the forest name
     * second, so at most one environment is saved and clicked per call. For example, text holding
     * both names saves only savana. Any other code clicks the farm button.
     */
    @Override
    public void a(c.a.a.a.s billingResult, List<c.a.a.a.u> list) {
        if (billingResult.a == 0) {
            if(purchases.a().contains(getString(R.string.savana))) {
                dbHelper.savePurchase("savana");
                savanaSelected = true;
                savanaButton.performClick();
            } else if(purchases.a().contains(getString(R.string.forest))) {
                dbHelper.savePurchase("forest");
                forestSelected = true;
                forestButton.performClick();
            }
        } else {
            farmButton.performClick();
        }
    }

    /**
     * Sets the background image and tints the play, listen and memory buttons to match the
     * environment field; the info button keeps its look. FARM shares the default branch with any
     * value that has no case of its own.
     */
    public final void updateBackground() {
        switch(environment) {
            case FARM:
            default: {
                backgroundView.setBackground(getDrawable(R.mipmap.background));
                playButton.setBackgroundColor(farmColor);
                listenButton.setBackgroundColor(farmColor);
                memoryButton.setBackgroundColor(farmColor);
            } break;
            case SAVANA: {
                backgroundView.setBackground(getDrawable(R.drawable.savana_background));
                playButton.setBackgroundColor(savanaColor);
                listenButton.setBackgroundColor(savanaColor);
                memoryButton.setBackgroundColor(savanaColor);
            } break;
            case FOREST: {
                backgroundView.setBackground(getDrawable(R.drawable.forest_background));
                playButton.setBackgroundColor(forestColor);
                listenButton.setBackgroundColor(forestColor);
                memoryButton.setBackgroundColor(forestColor);
            } break;
        }
    }

    /**
     * environment is assigned before updateBackground runs, because updateBackground reads it.
     * Only the savana button gets the pressed drawable; the other two get the plain one.
     */
    public final void selectSavana() {
        environment = Environment.SAVANA;
        farmButton.setBackground(getDrawable(R.drawable.env_button));
        savanaButton.setBackground(getDrawable(R.drawable.env_button_pressed));
        forestButton.setBackground(getDrawable(R.drawable.env_button));
        updateBackground();
    }

    /**
     * This mirrors selectSavana: it assigns environment first, marks only the forest button as
     * pressed, and then redraws.
     */
    public final void selectForest() {
        environment = Environment.FOREST;
        farmButton.setBackground(getDrawable(R.drawable.env_button));
        savanaButton.setBackground(getDrawable(R.drawable.env_button));
        forestButton.setBackground(getDrawable(R.drawable.env_button_pressed));
        updateBackground();
    }

    /**
     * Requests details for two in-app ids. PurchasesCallback holds this activity for the reply,
     * and both e and f are built with the client and that callback.
     */
    public final void querySkuDetails() {
        List skuList = new ArrayList<>();
        skuList.add("savannah");
        skuList.add("forest");
        // The ids are copied into a typed ArrayList<String>, which is passed to e.
        ArrayList abc = new ArrayList<String>(skuList);
        c_2 ok = billingClient;
        PurchasesCallback pc = new PurchasesCallback(this);
        // Starts the asynchronous query; when it can't be started the details list is cleared
        o client = (o) ok;
        // The early return is the only path that keeps purchaseList. A false client.a(), the
        // empty-type branch, or a null from the three-argument client.a all end by setting it to
        // null; the null case calls client.b() first.
        if (!client.a()) {
            c.a.a.a.s result = c.a.a.a.t.k;
        } else if (TextUtils.isEmpty("inapp")) {
            a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            c.a.a.a.s result = c.a.a.a.t.e;
        } else {
            if (client.a(new e(client, "inapp", abc, pc), 30000L, new f(client, pc)) != null) {
                return;
            }
            client.b();
        }
        purchaseList = null;
    }
}
