/*
 * Drives the home dashboard for a logged-in user. On start it paints login, balance, news, banner,
 * day-book, target and service-option data saved as JSON in AppPreferences, then refreshes these
 * from the server through ApiUtilMethods and one direct Retrofit banner call. The numeric role ID
 * in userRollId decides which labels, summary rows, option grids and send-money destination
 * appear: roles 2 and 3 form one group, role 8 another, and every other role a third. Option taps
 * funnel into openNewScreen by service ID. The launched screens report back through
 * onActivityResult by request code, and onResume re-fetches the balance whenever isNewScreenOpen
 * was set before leaving.
 */
package com.melvevia.app.skvpay.Dashboard.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.roundpay.emoneylib.EMoneyLoginActivity;
import com.melvevia.app.skvpay.AEPS.Activity.AEPSDashboardActivity;
import com.melvevia.app.skvpay.AEPS.Activity.AEPSMiniStatementRPActivity;
import com.melvevia.app.skvpay.AEPS.Activity.AEPSStatusRPActivity;
import com.melvevia.app.skvpay.Activities.AccountOpenActivity;
import com.melvevia.app.skvpay.Activities.AchievedTargetActivity;
import com.melvevia.app.skvpay.Activities.CreateUserActivity;
import com.melvevia.app.skvpay.Activities.QrBankActivity;
import com.melvevia.app.skvpay.Activities.UpgradePackageActivity;
import com.melvevia.app.skvpay.Activities.UserProfileActivity;
import com.melvevia.app.skvpay.Api.Object.AssignedOpType;
import com.melvevia.app.skvpay.Api.Object.BalanceType;
import com.melvevia.app.skvpay.Api.Object.Banners;
import com.melvevia.app.skvpay.Api.Object.DashBoardServiceReportOptions;
import com.melvevia.app.skvpay.Api.Object.OperatorList;
import com.melvevia.app.skvpay.Api.Object.SDKDetail;
import com.melvevia.app.skvpay.Api.Object.TargetAchieved;
import com.melvevia.app.skvpay.Api.Object.UserDaybookReport;
import com.melvevia.app.skvpay.Api.Request.BasicRequest;
import com.melvevia.app.skvpay.Api.Response.AppGetAMResponse;
import com.melvevia.app.skvpay.Api.Response.AppUserListResponse;
import com.melvevia.app.skvpay.Api.Response.BalanceResponse;
import com.melvevia.app.skvpay.Api.Response.BcResponse;
import com.melvevia.app.skvpay.Api.Response.LoginResponse;
import com.melvevia.app.skvpay.Api.Response.OnboardingResponse;
import com.melvevia.app.skvpay.Api.Response.OperatorListResponse;
import com.melvevia.app.skvpay.ApiHits.ApiClient;
import com.melvevia.app.skvpay.ApiHits.ApiUtilMethods;
import com.melvevia.app.skvpay.ApiHits.ApplicationConstant;
import com.melvevia.app.skvpay.ApiHits.EndPointInterface;
import com.melvevia.app.skvpay.AppUser.Activity.AccountStatementReportActivity;
import com.melvevia.app.skvpay.AppUser.Activity.AppUserListActivity;
import com.melvevia.app.skvpay.AppUser.Activity.ChannelReportActivity;
import com.melvevia.app.skvpay.AppUser.Activity.FosAreaReportActivity;
import com.melvevia.app.skvpay.AppUser.Activity.FosReportActivity;
import com.melvevia.app.skvpay.AppUser.Activity.FosUserListActivity;
import com.melvevia.app.skvpay.BuildConfig;
import com.melvevia.app.skvpay.CommissionSlab.Activity.CommissionScreenActivity;
import com.melvevia.app.skvpay.Dashboard.Adapter.CustomPagerAdapter;
import com.melvevia.app.skvpay.Dashboard.Adapter.HomeOptionListAdapter;
import com.melvevia.app.skvpay.Dashboard.Adapter.WalletBalanceAdapter;
import com.melvevia.app.skvpay.DthSubscription.Activity.DthSubscriptionActivity;
import com.melvevia.app.skvpay.FundTransactions.Activity.AddMoneyActivity;
import com.melvevia.app.skvpay.FundTransactions.Activity.DMRActivity;
import com.melvevia.app.skvpay.FundTransactions.Activity.DMRWithPipeActivity;
import com.melvevia.app.skvpay.FundTransactions.Activity.FundOrderPendingActivity;
import com.melvevia.app.skvpay.FundTransactions.Activity.PaymentRequest;
import com.melvevia.app.skvpay.Info.Activity.InfoActivity;
import com.melvevia.app.skvpay.Info.Adapter.InfoContactDataListAdapter;
import com.melvevia.app.skvpay.Info.Model.InfoContactDataItem;
import com.melvevia.app.skvpay.MicroAtm.Activity.MicroATMStatusRPActivity;
import com.melvevia.app.skvpay.MicroAtm.Activity.MicroAtmActivity;
import com.melvevia.app.skvpay.MoveToWallet.Activity.MoveToWalletSecondNewActivity;
import com.melvevia.app.skvpay.Notification.NotificationListActivity;
import com.melvevia.app.skvpay.PSA.Activity.PanApplicationActivity;
import com.melvevia.app.skvpay.Paynear.Activity.PaynearActivationActivity;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Recharge.Activity.RechargeBillPaymentActivity;
import com.melvevia.app.skvpay.Recharge.Activity.RechargeProviderActivity;
import com.melvevia.app.skvpay.Reports.Activity.AEPSReportActivity;
import com.melvevia.app.skvpay.Reports.Activity.DMRReportActivity;
import com.melvevia.app.skvpay.Reports.Activity.DisputeReportActivity;
import com.melvevia.app.skvpay.Reports.Activity.DthSubscriptionReportActivity;
import com.melvevia.app.skvpay.Reports.Activity.FundDcReportActivity;
import com.melvevia.app.skvpay.Reports.Activity.FundOrderReportActivity;
import com.melvevia.app.skvpay.Reports.Activity.LedgerReportActivity;
import com.melvevia.app.skvpay.Reports.Activity.MoveToBankReportActivity;
import com.melvevia.app.skvpay.Reports.Activity.RechargeReportActivity;
import com.melvevia.app.skvpay.Reports.Activity.SpecificRechargeReportActivity;
import com.melvevia.app.skvpay.Reports.Activity.UserDayBookActivity;
import com.melvevia.app.skvpay.Reports.Activity.UserDayBookDMTActivity;
import com.melvevia.app.skvpay.Reports.Activity.W2RHistoryActivity;
import com.melvevia.app.skvpay.Shopping.Activity.ShopDashboardActivity;
import com.melvevia.app.skvpay.Util.AppPreferences;
import com.melvevia.app.skvpay.Util.CustomAlertDialog;
import com.melvevia.app.skvpay.Util.CustomLoader;
import com.melvevia.app.skvpay.Util.EKYCStepsDialog;
import com.melvevia.app.skvpay.Util.GetLocation;
import com.melvevia.app.skvpay.Util.TooltipPopup.BubbleDialog;
import com.melvevia.app.skvpay.Util.Utility;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.egram.aepslib.DashboardActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity holds all dashboard state in fields. Callbacks from ApiUtilMethods, Retrofit, the
 * banner Handler and the broadcast receiver write those fields back and repaint the matching
 * views.
 */
public class HomeDashActivity extends AppCompatActivity {

    ImageView userIcon;
    /**
     * Span counts are set in findViewIds: recharge uses 4 columns, transaction and utility use 3,
     * and reports is a vertical list. setDashboardData swaps transaction to 4 columns when exactly
     * four banking options arrive.
     */
    RecyclerView walletRecyclerView, rechargeRecyclerView, transactionRecyclerView,
            utilityRecyclerView, reportRecyclerView;

    /**
     * Built over the mBalanceTypes list itself, so showBalanceData only has to refill that list
     * and call notifyDataSetChanged. Replacing the list object would leave the adapter showing the
     * old one.
     */
    private WalletBalanceAdapter mWalletBalanceAdapter;
    /**
     * Parsed from LoginPref in onCreate before anything else uses it. Nearly every method reads
     * getData() from it for the user ID, role, session and contact fields, so it has to be set
     * before findViewIds builds the profile picture URL.
     */
    private LoginResponse mLoginDataResponse;
    private AppPreferences mAppPreferences;
    CustomLoader loader;
    TextView userNameTv, roleTv, prepaidBalTV, mobileNumTv, emailTv,
            newsTitle, newsTv, sendMoneyTv, titleUtilityTv;
    private TextView remainTargetTv, saleTargetAmountTv, todaySalesAmountTv,
            successAmountTv, failedAmountTv, pendingAmountTv, commissionAmountTv;

    private View ll_report;
    View btnLine, addMoneyBtnView, successView, failedView, pendingView,
            sendMoneyBtnView, tragetView, earningView;

    CardView newsCard;
    ImageView refresh, infoIv, arrowBalanceDown, vaIv, qrIv;
    TextView badges_Notification;
    LinearLayout dotsLayout;
    ImageView userImage;
    TextToSpeech tts;

    private TextView[] mDotsText;
    int mDotsCount;
    View pagerContainer;
    ViewPager mViewPager;
    private int pagerTop, pagerleft;
    private CustomAlertDialog customAlertDialog;
    /**
     * Most recent balance result. While it is null or lacks balance data, showBalanceData falls
     * back to the cached preference and then to a network call. It is also handed as-is to the UPI
     * dialog for IDs 62 and 63.
     */
    BalanceResponse balanceCheckResponse;
    /**
     * Filled by numberListApiAndData, from the network or from the cached operatorListPref. The
     * provider-type branches of openNewScreen put its getOperators() list into the intent, so
     * those branches expect it to be loaded first.
     */
    private OperatorListResponse operatorListResponse;
    private AppUpdateManager appUpdateManager;
    /**
     * The handler and runnable of the banner auto-scroll chain. postDelayedScrollNext replaces
     * both on every step, so removeCallbacks(mRunnable) always targets the step that is currently
     * pending.
     */
    private Handler handler;
    private Runnable mRunnable;
    private ArrayList<Banners> bannerList = new ArrayList<>();
    /**
     * Request code for the Play in-app update flow, matched in onActivityResult to decide whether
     * to check again or show the old-version dialog.
     */
    private int MY_REQUEST_UPDATE_APP_CODE = 967;
    /**
     * Unread notification count shown on the badge. It is replaced by each GetNotifications result
     * and reduced by the count returned from the notification list screen.
     */
    private int notificationCount;
    /**
     * Set to true by dataDayBookParse when no cached day book exists, so the next HitDayReportApi
     * shows the loader and passes it to UserDayBook instead of refreshing silently.
     */
    private boolean isLoaderShouldShow;
    /**
     * Area master data. It is fetched on manual refresh for roles other than 2 and 3, and used by
     * service ID 130, which also falls back to areaListPref and then to the network when this is
     * empty.
     */
    private AppGetAMResponse mAppGetAMResponse;
    /**
     * Guards UpdateApp against starting a second update flow. It is set just before the flow is
     * started and cleared in onActivityResult for MY_REQUEST_UPDATE_APP_CODE, or when starting the
     * flow throws.
     */
    private boolean isUpdateDialogShowing;
    /**
     * Starts true so the first onResume fetches the balance. Click handlers set it again before
     * opening screens that can change balances, and onResume clears it after each fetch, so
     * returning from those screens refreshes the wallet.
     */
    private boolean isNewScreenOpen = true;
    /**
     * Chooses the money-transfer screen for service ID 14. It is read from isDMTWithPipePref at
     * start and overwritten by each active-service result in setDashboardData.
     */
    private boolean isDmtWithPipe;
    private View moneyTransferContainerView, rechargeContainerView, utilityContainerView, reportContainerView,
            topOperatorContainerView, listContainer, fosMsg;
    private RequestOptions requestOptions;
    /**
     * mBalanceTypes feeds the expandable wallet list and holds every wallet except prepaid.
     * mBalanceTypesForMoveFund holds prepaid first and then the same entries, and is passed to the
     * move-to-wallet screen.
     */
    ArrayList<BalanceType> mBalanceTypes = new ArrayList<>();
    ArrayList<BalanceType> mBalanceTypesForMoveFund = new ArrayList<>();
    /**
     * Request codes for startActivityForResult. Each value is distinct, so onActivityResult can
     * tell the mini ATM, profile, notification, AEPS, upgrade and password-expiry results apart.
     */
    private int INTENT_MINI_ATM_RP = 142;
    private int INTENT_MINI_ATM = 253;
    private int INTENT_PROFILE = 362;
    private int INTENT_NOTIFICATIONS = 438;
    private int INTENT_CODE_APES = 520;
    private int INTENT_AEPS_RP = 691;
    private int INTENT_UPGRADE_PACKAGE = 789;
    private int INTENT_PASSWORD_EXPIRE = 820;
    /**
     * Role ID from the login data, written by setStoredData. Roles 2 and 3 are handled together,
     * role 8 has its own branches, and role 2 alone is refused most service IDs in openNewScreen.
     * setDashboardData treats 0 as not yet read.
     */
    private int userRollId;

    /**
     * Copied from the balance response in showBalanceData and passed as extras when the QR and
     * virtual-account icons are tapped. Both stay false until balance data has arrived.
     */
    private boolean isQRMappedToUser, isBulkQRGeneration;
    private EKYCStepsDialog mEKYCStepsDialog;
    private GetLocation mGetLocation;

    /**
     * DMT operators read from DMTOperatorListPref through a Gson TypeToken. Service ID 14 re-reads
     * the preference when this is null or empty before deciding which transfer screen to open.
     */
    ArrayList<OperatorList> mDMTOperatorLists = new ArrayList<>();

    /**
     * Registered for the local "New_Notification_Detect" broadcast in onCreate and unregistered in
     * onDestroy. Each broadcast re-fetches the unread count and updates the badge.
     */
    private BroadcastReceiver mNewNotificationReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ApiUtilMethods.INSTANCE.GetNotifications(HomeDashActivity.this, mLoginDataResponse, mAppPreferences, deviceId, deviceSerialNum, object -> {
                notificationCount = (int) object;
                setNotificationCount();
            });
        }
    };

    /**
     * Device values come from non-removable preferences and go with each API call. fromDate and
     * toDate are both set to today in "dd MMM yyyy" form with Locale.US, so the day book covers
     * one day.
     */
    String deviceId, deviceSerialNum, fromDate, toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_dash);
        customAlertDialog = new CustomAlertDialog(this);
        appUpdateManager = AppUpdateManagerFactory.create(this);

        mAppPreferences = new AppPreferences(this);
        // Every later step reads mLoginDataResponse.getData(), so this parse has to come first. It
        // depends on LoginPref holding a saved login.
        mLoginDataResponse = new Gson().fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.LoginPref), LoginResponse.class);
        deviceId = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceIdPref);
        deviceSerialNum = mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DeviceSerialNumberPref);
        // Built once and shared with the balance calls in showBalanceData, onResume and the
        // password-expiry result.
        mEKYCStepsDialog = new EKYCStepsDialog(this, mLoginDataResponse, deviceId, deviceSerialNum, mAppPreferences);

        // The engine is created only when voiceEnablePref reads false. Otherwise tts stays null
        // and is passed as null to BalancecheckNew. The profile result applies the same rule
        // again.
        if (!mAppPreferences.getBoolean(ApplicationConstant.INSTANCE.voiceEnablePref))
            tts = new TextToSpeech(this, null);

        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        // The order matters. Views must be bound before listeners and cached data touch them, and
        // cached data is painted before DashboardApi(false) starts the network refresh, so the
        // screen is filled while requests are in flight.
        findViewIds();
        setClickListner();
        setStoredData();
        DashboardApi(false);
        UpdateApp();

        // Paired with the unregister in onDestroy. Without it, notifications arriving while the
        // screen is open would not update the badge.
        LocalBroadcastManager.getInstance(this).registerReceiver(mNewNotificationReciver, new IntentFilter("New_Notification_Detect"));
        // The post-login popup is requested only when the launching intent carries
        // FROM_LOGIN=true, not when the dashboard is reopened some other way.
        if (getIntent().getBooleanExtra("FROM_LOGIN", false)) {
            ApiUtilMethods.INSTANCE.GetPopupAfterLogin(this, deviceId, deviceSerialNum, mLoginDataResponse);
        }
    }

    /* bind the views and load the profile image */
    void findViewIds() {
        // Today's date becomes both ends of the day-book range. setStoredData recomputes the same
        // values later.
        fromDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date());
        toDate = fromDate;
        // Dimension resources become pixel ints here and are used in setBannerData as the page
        // margin and padding, so neighbouring banners peek in at the sides.
        pagerTop = (int) getResources().getDimension(R.dimen._3sdp);
        pagerleft = (int) getResources().getDimension(R.dimen._6sdp);
        pagerContainer = findViewById(R.id.pagerContainer);
        mViewPager = findViewById(R.id.pager);
        newsCard = findViewById(R.id.newsCard);
        sendMoneyTv = findViewById(R.id.sendMoneyTv);
        newsTv = findViewById(R.id.newsTv);
        newsTitle = findViewById(R.id.newsTitle);
        infoIv = findViewById(R.id.infoIv);
        dotsLayout = findViewById(R.id.image_count);
        titleUtilityTv = findViewById(R.id.titleUtilityTv);
        earningView = findViewById(R.id.earningView);
        vaIv = findViewById(R.id.vaIv);
        qrIv = findViewById(R.id.qrIv);
        successView = findViewById(R.id.successView);
        pendingView = findViewById(R.id.pendingView);
        failedView = findViewById(R.id.failedView);
        arrowBalanceDown = findViewById(R.id.arrowBalanceDown);
        walletRecyclerView = findViewById(R.id.walletRecyclerView);
        // The adapter shares mBalanceTypes with showBalanceData, which clears and refills that
        // same list and then calls notifyDataSetChanged.
        mWalletBalanceAdapter = new WalletBalanceAdapter(this, mBalanceTypes, R.layout.adapter_home_wallet_balance);
        walletRecyclerView.setAdapter(mWalletBalanceAdapter);
        walletRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeRecyclerView = findViewById(R.id.rechargeRecyclerView);
        rechargeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        transactionRecyclerView = findViewById(R.id.transactionRecyclerView);
        transactionRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        utilityRecyclerView = findViewById(R.id.utilityRecyclerView);
        utilityRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        reportRecyclerView = findViewById(R.id.reportRecyclerView);
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userNameTv = findViewById(R.id.userNameTv);
        roleTv = findViewById(R.id.roleTv);
        mobileNumTv = findViewById(R.id.mobileNumTv);
        emailTv = findViewById(R.id.emailTv);
        userImage = findViewById(R.id.userImage);
        userIcon = findViewById(R.id.userIcon);
        prepaidBalTV = findViewById(R.id.prepaidBalTV);
        tragetView = findViewById(R.id.targetView);
        remainTargetTv = findViewById(R.id.remainTargetAmountTv);
        saleTargetAmountTv = findViewById(R.id.saleTargetAmountTv);
        todaySalesAmountTv = findViewById(R.id.todaySalesAmountTv);
        addMoneyBtnView = findViewById(R.id.addMoneyView);
        sendMoneyBtnView = findViewById(R.id.sendMoneyView);
        btnLine = findViewById(R.id.btnLine);

        successAmountTv = findViewById(R.id.successAmountTv);
        failedAmountTv = findViewById(R.id.failedAmountTv);
        pendingAmountTv = findViewById(R.id.pendingAmountTv);
        commissionAmountTv = findViewById(R.id.commissionAmountTv);
        fosMsg = findViewById(R.id.fosMsg);
        listContainer = findViewById(R.id.listContainer);

        rechargeContainerView = findViewById(R.id.rechargeContainerView);
        utilityContainerView = findViewById(R.id.utilityContainerView);
        moneyTransferContainerView = findViewById(R.id.moneyTransferContainerView);
        reportContainerView = findViewById(R.id.reportContainerView);
        ll_report = findViewById(R.id.ll_report);
        topOperatorContainerView = findViewById(R.id.topOperatorContainerView);
        badges_Notification = findViewById(R.id.badgesNotification);
        refresh = findViewById(R.id.refresh);
        // The profile picture skips both the disk and memory caches, so each load fetches it
        // again, which lets a changed picture show after the profile screen returns. The user icon
        // drawable covers both loading and failure, and the image is cropped to a circle.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.user_icon);
        requestOptions.error(R.drawable.user_icon);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);
        requestOptions.transform(new CircleCrop());

        // The picture URL is baseProfilePicUrl followed by the user ID and ".png". For user ID 57
        // the suffix is "57.png".
        Glide.with(this).load(ApplicationConstant.INSTANCE.baseProfilePicUrl + mLoginDataResponse.getData().getUserID() + ".png").apply(requestOptions).into(userImage);
    }

    /* set the click listeners */
    void setClickListner() {
        // Opens the report panel with the circular reveal. closeReportOperator and the back button
        // close it again.
        ll_report.setOnClickListener(view -> {
            revealShow(true);
        });

        // Uses the same path as service ID 110 in openNewScreen, which opens PaymentRequest.
        findViewById(R.id.ll_fundrequest).setOnClickListener(view -> {
            openNewScreen(110);
        });

        findViewById(R.id.ll_contactus).setOnClickListener(view -> {
            contactUsData(view);
        });

        findViewById(R.id.ll_logout).setOnClickListener(view -> {
            // The logout confirmation and the logout itself are left to CustomAlertDialog, which
            // receives the loader, login data and preferences it needs.
            customAlertDialog.Successfullogout(loader, "Do you really want to Logout?", HomeDashActivity.this, mLoginDataResponse, mAppPreferences);
        });

        // The QR and virtual-account screens receive the two QR flags from the last balance
        // result. Tapping before any balance has loaded passes false for both.
        qrIv.setOnClickListener(view -> {
            startActivity(new Intent(HomeDashActivity.this, QRCodePaymentActivity.class)
                    .putExtra("isQRMappedToUser", isQRMappedToUser)
                    .putExtra("isBulkQRGeneration", isBulkQRGeneration)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        vaIv.setOnClickListener(view -> {
            startActivity(new Intent(HomeDashActivity.this, VirtualAccountActivity.class)
                    .putExtra("isQRMappedToUser", isQRMappedToUser)
                    .putExtra("isBulkQRGeneration", isBulkQRGeneration)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        findViewById(R.id.ll_support).setOnClickListener(view -> {
            startActivity(new Intent(HomeDashActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        findViewById(R.id.closeReportOperator).setOnClickListener(view -> {
            revealShow(false);
        });

        // Expands the wallet list only when it has entries and is currently hidden, turning the
        // arrow 180 degrees. Every other tap collapses it and resets the arrow, so an empty list
        // never opens.
        findViewById(R.id.walletView).setOnClickListener(view -> {
            if (mBalanceTypes.size() > 0 && walletRecyclerView.getVisibility() == View.GONE) {
                walletRecyclerView.setVisibility(View.VISIBLE);
                arrowBalanceDown.setRotation(180);
            } else {
                walletRecyclerView.setVisibility(View.GONE);

                arrowBalanceDown.setRotation(0);
            }
        });

        tragetView.setOnClickListener(view -> {
            Intent intent = new Intent(HomeDashActivity.this, AchievedTargetActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        findViewById(R.id.summaryDashboard).setOnClickListener(view -> {
            Intent intent = new Intent(HomeDashActivity.this, UserDayBookActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        // Started for a result so onActivityResult can subtract the count of notifications read
        // there from the badge.
        findViewById(R.id.notificationView).setOnClickListener(view -> {
            Intent intent = new Intent(HomeDashActivity.this, NotificationListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, INTENT_NOTIFICATIONS);
        });
        // Started for a result, unlike the userIcon path below. Only this path lets
        // onActivityResult rebuild tts and reload the profile picture. IsAddMoneyVisible mirrors
        // whether the add-money button is shown.
        findViewById(R.id.userDetailView).setOnClickListener(view -> {
            isNewScreenOpen = true;
            startActivityForResult(new Intent(HomeDashActivity.this, UserProfileActivity.class)
                    .putExtra("IsAddMoneyVisible", (addMoneyBtnView.getVisibility() == View.VISIBLE))
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), INTENT_PROFILE);
        });
        userIcon.setOnClickListener(view -> {
            isNewScreenOpen = true;
            startActivity(new Intent(HomeDashActivity.this, UserProfileActivity.class)
                    .putExtra("IsAddMoneyVisible", (addMoneyBtnView.getVisibility() == View.VISIBLE))
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
        // A manual refresh calls DashboardApi(true). This re-fetches every list whether or not it
        // is cached, spins the refresh icon, and also reloads area, wallet type, company profile,
        // user detail and active services.
        refresh.setOnClickListener(view -> {
            DashboardApi(true);
        });
        infoIv.setOnClickListener(view -> {
            startActivity(new Intent(HomeDashActivity.this, InfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
        addMoneyBtnView.setOnClickListener(view -> {
            isNewScreenOpen = true;
            Intent intent = new Intent(HomeDashActivity.this, AddMoneyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        // The destination depends on role. Roles 2 and 3 get the move-to-wallet screen with
        // prepaid plus the other wallets, role 8 gets the FOS user list, and all others get the
        // app user list titled "Send Money To User". Service ID 123 repeats this choice.
        sendMoneyBtnView.setOnClickListener(view -> {
            isNewScreenOpen = true;
            if (userRollId == 3 || userRollId == 2) {
                startActivity(new Intent(HomeDashActivity.this, MoveToWalletSecondNewActivity.class)
                        .putExtra("items", mBalanceTypesForMoveFund)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else if (userRollId == 8) {
                startActivity(new Intent(HomeDashActivity.this, FosUserListActivity.class).putExtra("Title", "Send Money To User")
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                Intent intent = new Intent(HomeDashActivity.this, AppUserListActivity.class);
                intent.putExtra("Title", "Send Money To User");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    /* show the stored data */
    @SuppressLint("SetTextI18n")
    void setStoredData() {
        // Roles 2 and 3 see the failed and pending summary rows, the "AEPS Settlement" label and
        // an early GetLocation. Every other role has those rows hidden and the label "Fund
        // Transfer". setDashboardData repeats this when the role was still 0.
        userRollId = mLoginDataResponse.getData().getRoleID();
        if (userRollId == 3 || userRollId == 2) {
            failedView.setVisibility(View.VISIBLE);
            pendingView.setVisibility(View.VISIBLE);
            sendMoneyTv.setText("AEPS Settlement");
            mGetLocation = new GetLocation(this, loader);
        } else {
            failedView.setVisibility(View.GONE);
            pendingView.setVisibility(View.GONE);
            sendMoneyTv.setText("Fund Transfer");
        }

        setUserData();


        // The news card appears only when the cached news has non-empty detail text, rendered as
        // HTML. A missing preference, missing content or empty detail hides the card.
        AppUserListResponse mAppUserListResponse = new Gson().fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.newsDataPref), AppUserListResponse.class);
        if (mAppUserListResponse != null && mAppUserListResponse.getNewsContent() != null && mAppUserListResponse.getNewsContent().getNewsDetail() != null && !mAppUserListResponse.getNewsContent().getNewsDetail().isEmpty()) {
            newsTv.setText(Html.fromHtml(mAppUserListResponse.getNewsContent().getNewsDetail() + ""));
            newsCard.setVisibility(View.VISIBLE);
        } else
            newsCard.setVisibility(View.GONE);

        // Balance is painted from memory or cache first, and may start a network fetch. Banners,
        // services, day book and target then follow from their own cached preferences.
        showBalanceData();
        AppUserListResponse parseBannerData = new Gson().fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.bannerDataPref), AppUserListResponse.class);
        setBannerData(parseBannerData);

        isDmtWithPipe = mAppPreferences.getBoolean(ApplicationConstant.INSTANCE.isDMTWithPipePref);
        // A null parse here makes setDashboardData request active services from the network, or
        // report a network error when offline.
        DashBoardServiceReportOptions parseDashboardData = new Gson().fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.activeServicePref), DashBoardServiceReportOptions.class);
        setDashboardData(parseDashboardData);
        fromDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date());
        toDate = fromDate;

        AppUserListResponse parseDaybookData = new Gson().fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.dayBookDataPref), AppUserListResponse.class);
        dataDayBookParse(parseDaybookData);

        // Cached target data is applied only while the target card is currently visible, so a
        // hidden card stays hidden until HitDayReportApi decides otherwise.
        if (tragetView.getVisibility() == View.VISIBLE) {
            AppUserListResponse mUserAchievedTragetResponse = new Gson().fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.totalTargetDataPref), AppUserListResponse.class);
            achieveTargetParse(mUserAchievedTragetResponse);
        }
    }

    /* set user details data */
    @SuppressLint("SetTextI18n")
    void setUserData() {
        // The header shows "name - role". The other fields are prefixed with "" so that null
        // values appear as the text "null" instead of failing setText overloads.
        userNameTv.setText(mLoginDataResponse.getData().getName() + " - " + mLoginDataResponse.getData().getRoleName());
        roleTv.setText("" + mLoginDataResponse.getData().getRoleName());
        mobileNumTv.setText("" + mLoginDataResponse.getData().getMobileNo());
        emailTv.setText("" + mLoginDataResponse.getData().getEmailID());

    }

    /* ----------- wallet balance popup data set  ------*/
    @SuppressLint("DefaultLocale")
    @Keep
    private void showBalanceData() {
        // Both lists are cleared before refilling so repeated calls from onResume and callbacks do
        // not stack duplicate wallet rows.
        mBalanceTypes.clear();
        mBalanceTypesForMoveFund.clear();

        if (balanceCheckResponse != null && balanceCheckResponse.getBalanceData() != null) {
            isBulkQRGeneration = balanceCheckResponse.isBulkQRGeneration();
            isQRMappedToUser = balanceCheckResponse.getBalanceData().isQRMappedToUser();
            // The prepaid balance goes to the header TextView and to the move-fund list only,
            // never to mBalanceTypes, so the expandable list shows just the other wallets.
            if (balanceCheckResponse.getBalanceData().getIsBalance()) {
                prepaidBalTV.setText(Utility.INSTANCE.formatedAmountWithRupees("" + balanceCheckResponse.getBalanceData().getBalance()));
                mBalanceTypesForMoveFund.add(new BalanceType("Prepaid Wallet", balanceCheckResponse.getBalanceData().getBalance()));
            }
            if (balanceCheckResponse.getBalanceData().getIsUBalance())
                mBalanceTypes.add(new BalanceType("Utility Wallet", balanceCheckResponse.getBalanceData().getuBalance()));
            if (balanceCheckResponse.getBalanceData().getIsBBalance())
                mBalanceTypes.add(new BalanceType("Bank Wallet", balanceCheckResponse.getBalanceData().getbBalance()));
            if (balanceCheckResponse.getBalanceData().getIsCBalance())
                mBalanceTypes.add(new BalanceType("Card Wallet", balanceCheckResponse.getBalanceData().getcBalance()));
            if (balanceCheckResponse.getBalanceData().getIsIDBalance())
                mBalanceTypes.add(new BalanceType("Registration Wallet", balanceCheckResponse.getBalanceData().getIdBalnace()));
            if (balanceCheckResponse.getBalanceData().getIsAEPSBalance())
                mBalanceTypes.add(new BalanceType("Aeps Wallet", balanceCheckResponse.getBalanceData().getAepsBalnace()));
            if (balanceCheckResponse.getBalanceData().getIsPacakgeBalance())
                mBalanceTypes.add(new BalanceType("Package Wallet", balanceCheckResponse.getBalanceData().getPackageBalnace()));
            // The outstanding wallet is added when the login data has account statement enabled,
            // independent of the other is-balance flags.
            if (mLoginDataResponse.isAccountStatement()) {
                mBalanceTypes.add(new BalanceType("Outstanding Wallet", balanceCheckResponse.getBalanceData().getOsBalance()));
            }

            // The move-fund list becomes prepaid followed by the others. With prepaid and AEPS
            // enabled, mBalanceTypes is [Aeps Wallet] and mBalanceTypesForMoveFund is [Prepaid
            // Wallet, Aeps Wallet]. The divider appears only when add money is also visible.
            if (mBalanceTypes.size() > 0) {
                mBalanceTypesForMoveFund.addAll(mBalanceTypes);
                arrowBalanceDown.setVisibility(View.VISIBLE);
                sendMoneyBtnView.setVisibility(View.VISIBLE);
                if (addMoneyBtnView.getVisibility() == View.VISIBLE) {
                    btnLine.setVisibility(View.VISIBLE);
                }
            } else {
                arrowBalanceDown.setVisibility(View.GONE);
                sendMoneyBtnView.setVisibility(View.GONE);
                btnLine.setVisibility(View.GONE);
            }
            mWalletBalanceAdapter.notifyDataSetChanged();

        } else {

            // With nothing in memory, the cached balancePref is parsed and this method re-enters
            // once with it. The second call finds balance data and takes the first branch, so the
            // recursion stops after one level.
            String mBalanPref = mAppPreferences.getString(ApplicationConstant.INSTANCE.balancePref);
            balanceCheckResponse = new Gson().fromJson(mBalanPref, BalanceResponse.class);
            if (balanceCheckResponse != null && balanceCheckResponse.getBalanceData() != null) {
                showBalanceData();
            } else {
                // With no cache either, the balance is fetched. The callback re-enters only when
                // the result holds balance data, so a failed fetch leaves the lists empty and
                // never loops.
                ApiUtilMethods.INSTANCE.Balancecheck(this, loader, mLoginDataResponse, deviceId, deviceSerialNum, mAppPreferences, mEKYCStepsDialog, object -> {
                    balanceCheckResponse = (BalanceResponse) object;
                    if (balanceCheckResponse != null && balanceCheckResponse.getBalanceData() != null) {
                        showBalanceData();
                    }
                });
            }
        }
    }

    /*HIT DASHBOARD API*/
    public void DashboardApi(boolean isLoaderShow) {
        // Offline, nothing is requested and only the network error is shown, leaving the cached
        // data already painted by setStoredData on screen.
        if (ApiUtilMethods.INSTANCE.isNetworkAvialable(this)) {
            try {
                // Number series, operator and circle lists come first. On a normal start they are
                // fetched only when their preference flag says they were never cached.
                numberListApiAndData(isLoaderShow);
                ApiUtilMethods.INSTANCE.NewsApi(this, false, newsTv, newsCard, mLoginDataResponse, deviceId, deviceSerialNum, mAppPreferences);
                BannerApi();
                HitDayReportApi();
                ApiUtilMethods.INSTANCE.GetNotifications(HomeDashActivity.this, mLoginDataResponse, mAppPreferences, deviceId, deviceSerialNum, object -> {
                    notificationCount = (int) object;
                    setNotificationCount();

                });

                // Wallet types are fetched once here until isWalletTypeSet is stored. A manual
                // refresh below fetches them again regardless.
                if (!mAppPreferences.getBoolean(ApplicationConstant.INSTANCE.isWalletTypeSet)) {
                    ApiUtilMethods.INSTANCE.WalletType(HomeDashActivity.this, mLoginDataResponse, mAppPreferences, null);
                }
                // Extra reloads run only on manual refresh. The area list is skipped for roles 2
                // and 3, and active services are re-fetched so newly enabled options appear.
                if (isLoaderShow) {
                    /*GetArea List api*/
                    if (userRollId != 2 && userRollId != 3) {
                        ApiUtilMethods.INSTANCE.GetArealist(HomeDashActivity.this, loader, mLoginDataResponse, deviceId, deviceSerialNum, mAppPreferences, new ApiUtilMethods.ApiResponseCallBack() {
                            @Override
                            public void onSucess(Object object) {
                                mAppGetAMResponse = (AppGetAMResponse) object;
                            }

                            @Override
                            public void onError(int response) {

                            }
                        });
                    }

                    ApiUtilMethods.INSTANCE.WalletType(HomeDashActivity.this, mLoginDataResponse, mAppPreferences, null);
                    ApiUtilMethods.INSTANCE.GetCompanyProfile(HomeDashActivity.this, null, mLoginDataResponse, deviceId, deviceSerialNum, mAppPreferences, null);
                    ApiUtilMethods.INSTANCE.getUserDetail(HomeDashActivity.this, null, mLoginDataResponse, deviceId, deviceSerialNum, mAppPreferences, null);
                    getActiveService();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            ApiUtilMethods.INSTANCE.NetworkError(HomeDashActivity.this);
    }

    void numberListApiAndData(boolean isLoaderShow) {

        // The condition reduces to isLoaderShow or not cached. At startup with
        // isNumberSeriesListPref stored, the fetch is skipped, while a manual refresh always
        // fetches. The same rule guards the operator and circle lists below.
        if ((!isLoaderShow && !mAppPreferences.getNonRemovalBoolean(ApplicationConstant.INSTANCE.isNumberSeriesListPref)) || isLoaderShow) {
            if (isLoaderShow) {
                // On refresh, the refresh icon spins half a turn every 500 ms with no end and a
                // linear rate. The icon is passed to NumberSeriesList only in that case, and null
                // otherwise.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000 / 2);
                rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                refresh.startAnimation(rotateAnimation);
            }

            ApiUtilMethods.INSTANCE.NumberSeriesList(this, isLoaderShow ? refresh : null, deviceId, deviceSerialNum, mAppPreferences, null);
        }


        if ((!isLoaderShow && !mAppPreferences.getNonRemovalBoolean(ApplicationConstant.INSTANCE.isOperatorListPref)) || isLoaderShow) {
            // After the operator list arrives, the DMT list is re-read from DMTOperatorListPref
            // rather than taken from the result object.
            ApiUtilMethods.INSTANCE.OperatorList(this, deviceId, deviceSerialNum, mAppPreferences, result -> {
                operatorListResponse = (OperatorListResponse) result;
                Type type = new TypeToken<ArrayList<OperatorList>>() {
                }.getType();
                mDMTOperatorLists = new Gson().fromJson(mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DMTOperatorListPref), type);

            });

        } else {
            // The cached path fills both operator fields from non-removable preferences without
            // any network call.
            operatorListResponse = new Gson().fromJson(mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.operatorListPref), OperatorListResponse.class);
            Type type = new TypeToken<ArrayList<OperatorList>>() {
            }.getType();
            mDMTOperatorLists = new Gson().fromJson(mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DMTOperatorListPref), type);
        }

        if ((!isLoaderShow && !mAppPreferences.getNonRemovalBoolean(ApplicationConstant.INSTANCE.isCircleZoneListPref)) || isLoaderShow) {
            ApiUtilMethods.INSTANCE.CircleZoneList(this, deviceId, deviceSerialNum, mAppPreferences, null);
        }
    }

    public void BannerApi() {
        try {
            // The request carries user ID, login type, app ID, device data, app version and both
            // session values from the stored login. The empty string argument is sent as given.
            ApiClient.getClient()
                    .create(EndPointInterface.class).GetAppBanner(new BasicRequest(mLoginDataResponse.getData().getUserID(), mLoginDataResponse.getData().getLoginTypeID(), ApplicationConstant.INSTANCE.APP_ID, deviceId, "", BuildConfig.VERSION_NAME, deviceSerialNum, mLoginDataResponse.getData().getSessionID(), mLoginDataResponse.getData().getSession()))
                    .enqueue(new Callback<AppUserListResponse>() {
                        @Override
                        public void onResponse(Call<AppUserListResponse> call, final Response<AppUserListResponse> response) {

                            try {
                                // Only a successful response with status code 1 is used. The app
                                // logo URL is stored even when no banners come back.
                                if (response.isSuccessful() && response.body() != null && response.body().getStatuscode() == 1) {
                                    mAppPreferences.set(ApplicationConstant.INSTANCE.appLogoUrlPref, "" + response.body().getAppLogoUrl());

                                    // The response is cached only when it has banners, so
                                    // bannerDataPref keeps the last non-empty set. An empty set
                                    // hides the pager without overwriting that cache.
                                    if (response.body().getBanners() != null && response.body().getBanners().size() > 0) {
                                        mAppPreferences.set(ApplicationConstant.INSTANCE.bannerDataPref, new Gson().toJson(response.body()));
                                        setBannerData(response.body());
                                    } else {
                                        pagerContainer.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }

                        // Failures and parse exceptions are ignored, so whatever banners were
                        // already shown, cached or live, stay in place.
                        @Override
                        public void onFailure(Call<AppUserListResponse> call, Throwable t) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* set the banner pager and its dots */
    void setBannerData(AppUserListResponse mAppUserListResponse) {
        // Any null or empty input hides the pager. A valid list replaces bannerList wholesale
        // rather than appending to it.
        if (mAppUserListResponse != null && mAppUserListResponse.getBanners() != null && mAppUserListResponse.getBanners().size() > 0) {

            bannerList.clear();
            bannerList.addAll(mAppUserListResponse.getBanners());

            if (bannerList != null && bannerList.size() > 0) {
                pagerContainer.setVisibility(View.VISIBLE);
                CustomPagerAdapter adapter = new CustomPagerAdapter(bannerList, this, 1);
                mViewPager.setAdapter(adapter);
                // Every banner page is kept alive, so paging never rebuilds a page.
                mViewPager.setOffscreenPageLimit(adapter.getCount());

                // The horizontal padding plus clipToPadding(false) lets neighbouring banners show
                // at the edges, and the page margin keeps them apart.
                mViewPager.setPageMargin(pagerleft);
                mViewPager.setPadding(pagerleft, pagerTop, pagerleft, pagerTop);
                mViewPager.setClipToPadding(false);
                mDotsCount = mViewPager.getAdapter().getCount();
                dotsLayout.removeAllViews();
                // A pending auto-scroll step is cancelled before the dots and a new chain are set
                // up. Otherwise two chains would each advance the pager every 2500 ms.
                if (handler != null) handler.removeCallbacks(mRunnable);
                mDotsText = new TextView[mDotsCount];
                // One grey "." TextView per banner is added as a dot. Three banners give three
                // dots, and onPageScrolled colours one of them.
                for (int i = 0; i < mDotsCount; i++) {

                    mDotsText[i] = new TextView(this);
                    mDotsText[i].setText(".");
                    mDotsText[i].setTextSize(50);
                    mDotsText[i].setTypeface(null, Typeface.BOLD);
                    mDotsText[i].setTextColor(getResources().getColor(R.color.light_grey));
                    dotsLayout.addView(mDotsText[i]);
                }

                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        // Every dot is reset to grey and then the dot of position, the page at
                        // the left edge during the scroll, is coloured, so exactly one dot is
                        // highlighted.
                        for (int i = 0; i < mDotsCount; i++) {
                            mDotsText[i].setTextColor(getResources().getColor(R.color.light_grey));
                        }

                        mDotsText[position].setTextColor(getResources().getColor(R.color.colorPrimary));
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Starts the 2500 ms auto-scroll chain for the new banner set.
                postDelayedScrollNext();
            } else {
                pagerContainer.setVisibility(View.GONE);
            }
        } else {
            pagerContainer.setVisibility(View.GONE);
        }
    }

    /* auto-scroll the banners, wrapping to the first page */
    private void postDelayedScrollNext() {
        // Every 2500 ms the pager moves one page forward, wrapping from the last page to the
        // first. Each run schedules the next; the chain stops when the pager loses its adapter,
        // when new banners are set, or when the screen is destroyed. With 3 banners the pages go
        // 0, 1, 2, 0, 1 and so on.
        handler = new Handler();
        // A new Handler and runnable are created on every step, and each runnable schedules the
        // next by calling this method again.
        mRunnable = () -> {
            if (mViewPager.getAdapter() != null) {
                if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1) {
                    mViewPager.setCurrentItem(0);

                    postDelayedScrollNext();

                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);

                    postDelayedScrollNext();
                }
            }
        };
        handler.postDelayed(mRunnable, 2500);
    }

    /*DAY REPORT API*/
    private void HitDayReportApi() {
        if (ApiUtilMethods.INSTANCE.isNetworkAvialable(this)) {
            // Roles 2 and 3 query the day book with an empty number, while other roles pass their
            // own mobile number.
            String mNumber = "";
            if (userRollId != 3 && userRollId != 2) {
                mNumber = mLoginDataResponse.getData().getMobileNo();
            }

            // The target card is filled from a fresh target fetch only when isTargetShowPref is
            // set. Otherwise, or when that fetch fails, the card is hidden.
            if (mAppPreferences.getBoolean(ApplicationConstant.INSTANCE.isTargetShowPref)) {
                ApiUtilMethods.INSTANCE.UserAchieveTarget(this, true, null, mLoginDataResponse, mAppPreferences, deviceId, deviceSerialNum, new ApiUtilMethods.ApiResponseCallBack() {
                    @Override
                    public void onSucess(Object object) {
                        achieveTargetParse((AppUserListResponse) object);
                    }

                    @Override
                    public void onError(int failed) {
                        tragetView.setVisibility(View.GONE);
                    }
                });
            } else {
                tragetView.setVisibility(View.GONE);
            }

            // The loader shows only when no cached day book existed, so a cold start waits visibly
            // while later refreshes update quietly.
            if (isLoaderShouldShow)
                loader.show();
            ApiUtilMethods.INSTANCE.UserDayBook(this, mNumber, fromDate, toDate, isLoaderShouldShow ? loader : null, mLoginDataResponse, mAppPreferences, deviceId, deviceSerialNum, new ApiUtilMethods.ApiResponseCallBack() {
                @Override
                public void onSucess(Object object) {
                    dataDayBookParse((AppUserListResponse) object);
                }

                @Override
                public void onError(int failed) {

                }
            });
        } else {
            ApiUtilMethods.INSTANCE.NetworkError(this);
        }
    }

    /**
     * Only the first TargetAchieved entry is used. A null response leaves the card as it is, while
     * an empty list hides it.
     */
    public void achieveTargetParse(AppUserListResponse responseData) {
        try {
            if (responseData != null) {
                List<TargetAchieved> targetAchieveds = responseData.getTargetAchieveds();
                if (targetAchieveds != null && targetAchieveds.size() > 0) {
                    tragetView.setVisibility(View.VISIBLE);
                    // Remaining is target minus achieved-to-date, cast to int, which drops the
                    // fraction. A target of 10000 with 12500.75 achieved gives -2500.
                    int remain = (int) (targetAchieveds.get(0).getTarget() - targetAchieveds.get(0).getTargetTillDate());

                    // This method changes the colour only for a negative remainder, turning it
                    // green when the target is exceeded.
                    if (remain < 0) {
                        remainTargetTv.setTextColor(getResources().getColor(R.color.darkGreen));
                    }
                    remainTargetTv.setText(getString(R.string.rupiya) + " " + remain);
                    saleTargetAmountTv.setText(getString(R.string.rupiya) + " " + (int) targetAchieveds.get(0).getTarget());
                    todaySalesAmountTv.setText(getString(R.string.rupiya) + " " + (int) targetAchieveds.get(0).getTodaySale());
                } else {
                    tragetView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* show the day book totals */
    @SuppressLint("SetTextI18n")
    public void dataDayBookParse(AppUserListResponse responseData) {
        try {
            if (responseData != null) {
                List<UserDaybookReport> userDaybookReport = responseData.getUserDaybookReport();
                // Totals start at zero, so an empty report shows zero amounts with a count of 0 in
                // every row.
                double successAmount = 0, failedAmount = 0, totalCommision = 0;
                int failedHits = 0, successHits = 0, totalHits = 0;
                double pendingAmount = 0;
                int pendingHits = 0;

                if (userDaybookReport != null && userDaybookReport.size() > 0) {

                    // Each field is summed in its own try, so a NumberFormatException from one
                    // getter drops only that field for that row while the rest still add up.
                    for (UserDaybookReport mDayBookModelClass : userDaybookReport) {
                        try {
                            successAmount = successAmount + mDayBookModelClass.getSuccessAmount();
                        } catch (NumberFormatException ignored) {
                        }
                        try {
                            successHits = successHits + mDayBookModelClass.getSuccessHits();
                        } catch (NumberFormatException ignored) {
                        }
                        try {
                            // Roles other than 2 and 3 sum self commission, while roles 2 and 3
                            // sum plain commission.
                            if (userRollId != 3 && userRollId != 2) {
                                totalCommision = totalCommision + mDayBookModelClass.getSelfCommission();
                            } else {
                                totalCommision = totalCommision + mDayBookModelClass.getCommission();
                            }
                        } catch (NumberFormatException ignored) {
                        }
                        try {
                            totalHits = totalHits + mDayBookModelClass.getTotalHits();
                        } catch (NumberFormatException ignored) {
                        }
                        try {
                            pendingAmount = pendingAmount + mDayBookModelClass.getPendingAmount();
                        } catch (NumberFormatException ignored) {
                        }
                        try {
                            pendingHits = pendingHits + mDayBookModelClass.getPendingHits();
                        } catch (NumberFormatException ignored) {
                        }
                        try {
                            failedAmount = failedAmount + mDayBookModelClass.getFailedAmount();
                        } catch (NumberFormatException ignored) {
                        }
                        try {
                            failedHits = failedHits + mDayBookModelClass.getFailedHits();
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }

                // Each row shows the amount to two decimals followed by the hit count. Rows of
                // 100.5 and 50 with 2 and 1 hits give "150.50" and "(3)". The commission row uses
                // the total hit count.
                successAmountTv.setText(Utility.INSTANCE.formatedAmountWithRupees(String.format("%.2f", successAmount)) + " (" + successHits + ")");
                failedAmountTv.setText(Utility.INSTANCE.formatedAmountWithRupees(String.format("%.2f", failedAmount)) + " (" + failedHits + ")");
                pendingAmountTv.setText(Utility.INSTANCE.formatedAmountWithRupees(String.format("%.2f", pendingAmount)) + " (" + pendingHits + ")");
                commissionAmountTv.setText(Utility.INSTANCE.formatedAmountWithRupees(String.format("%.2f", totalCommision)) + " (" + totalHits + ")");
            } else {
                // A null response means no cached day book, which makes the next HitDayReportApi
                // show the loader.
                isLoaderShouldShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* show the active service options */
    @SuppressLint({"SetTextI18n", "SourceLockedOrientationActivity"})
    private void setDashboardData(final DashBoardServiceReportOptions mActiveServiceData) {
        // When called before setStoredData has set the role, the role and its labels are applied
        // here in the same way, so the branches below see a real role.
        if (userRollId == 0) {
            userRollId = mLoginDataResponse.getData().getRoleID();
            if (userRollId == 3 || userRollId == 2) {
                failedView.setVisibility(View.VISIBLE);
                pendingView.setVisibility(View.VISIBLE);
                sendMoneyTv.setText("AEPS Settlement");
                mGetLocation = new GetLocation(this, loader);
            } else {
                failedView.setVisibility(View.GONE);
                pendingView.setVisibility(View.GONE);
                sendMoneyTv.setText("Fund Transfer");
            }
        }
        // A null service list triggers a network fetch whose callback calls back here only with
        // non-null data. Offline, only the error is shown.
        if (mActiveServiceData != null) {
            // The QR icon follows the UPI flag and the virtual-account icon follows the e-collect
            // flag.
            if (mActiveServiceData.isUpi())
                qrIv.setVisibility(View.VISIBLE);
            else qrIv.setVisibility(View.GONE);

            if (mActiveServiceData.isECollectEnable())
                vaIv.setVisibility(View.VISIBLE);
            else vaIv.setVisibility(View.GONE);

            isDmtWithPipe = mActiveServiceData.isDmtWithPipe();
            // Add money follows its flag. The divider shows only when send money is also visible,
            // mirroring the check in showBalanceData.
            if (mActiveServiceData.isAddMoneyEnable()) {
                addMoneyBtnView.setVisibility(View.VISIBLE);
                if (sendMoneyBtnView.getVisibility() == View.VISIBLE)
                    btnLine.setVisibility(View.VISIBLE);
            } else {
                addMoneyBtnView.setVisibility(View.GONE);
                btnLine.setVisibility(View.GONE);
            }

            if (userRollId != 3 && userRollId != 2) {
                // Role 8 has no report button and gets the FOS utility list titled "Utilities &
                // Reports" in the utility grid.
                if (userRollId == 8) {
                    ll_report.setVisibility(View.GONE);

                    if (mActiveServiceData != null && mActiveServiceData.getUtilityFosOption() != null && mActiveServiceData.getUtilityFosOption().size() > 0) {
                        utilityContainerView.setVisibility(View.VISIBLE);
                        titleUtilityTv.setText("Utilities & Reports");
                        setOptionListData(mActiveServiceData.getUtilityFosOption(), utilityRecyclerView, 3, R.layout.adapter_dashboard_option_grid);
                    }
                } else {
                    // Other non-retailer roles get the report button, the other-utility grid and
                    // the other-report list.
                    ll_report.setVisibility(View.VISIBLE);
                    if (mActiveServiceData.getUtilityOtherOption() != null && mActiveServiceData.getUtilityOtherOption().size() > 0) {
                        utilityContainerView.setVisibility(View.VISIBLE);
                        setOptionListData(mActiveServiceData.getUtilityOtherOption(), utilityRecyclerView, 3, R.layout.adapter_dashboard_option_grid);
                    }

                    if (mActiveServiceData.getOtherReportOption() != null && mActiveServiceData.getOtherReportOption().size() > 0) {
                        // The report container is filled but left INVISIBLE. revealShow makes it
                        // visible only when the report button is tapped.
                        reportContainerView.setVisibility(View.INVISIBLE);
                        setOptionListData(mActiveServiceData.getOtherReportOption(), reportRecyclerView, 4, R.layout.adapter_dashboard_option);
                    }
                }
            } else {
                // Roles 2 and 3 get the retailer service grid as type 1, the utility and report
                // lists, and the banking options as type 2.
                ll_report.setVisibility(View.VISIBLE);

                if (mActiveServiceData.getRetailerSericeOption() != null && mActiveServiceData.getRetailerSericeOption().size() > 0) {
                    rechargeContainerView.setVisibility(View.VISIBLE);
                    setOptionListData(mActiveServiceData.getRetailerSericeOption(), rechargeRecyclerView, 1, R.layout.adapter_dashboard_service_option_grid);
                }

                if (mActiveServiceData.getUtilityRetailerOption() != null && mActiveServiceData.getUtilityRetailerOption().size() > 0) {
                    utilityContainerView.setVisibility(View.VISIBLE);
                    setOptionListData(mActiveServiceData.getUtilityRetailerOption(), utilityRecyclerView, 3, R.layout.adapter_dashboard_option_grid);
                }
                if (mActiveServiceData.getRetailerReportOption() != null && mActiveServiceData.getRetailerReportOption().size() > 0) {
                    reportContainerView.setVisibility(View.INVISIBLE);
                    setOptionListData(mActiveServiceData.getRetailerReportOption(), reportRecyclerView, 4, R.layout.adapter_dashboard_option);
                }
                if (mActiveServiceData.getBankingOption() != null && mActiveServiceData.getBankingOption().size() > 0) {
                    moneyTransferContainerView.setVisibility(View.VISIBLE);
                    // Exactly four banking options switch the grid to 4 columns so they fill one
                    // row. Any other count keeps the 3 columns set in findViewIds.
                    if (mActiveServiceData.getBankingOption().size() == 4)
                        transactionRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                    setOptionListData(mActiveServiceData.getBankingOption(), transactionRecyclerView, 2, R.layout.adapter_dashboard_option_grid);
                }
            }
        } else {
            if (ApiUtilMethods.INSTANCE.isNetworkAvialable(this)) {
                getActiveService();
            } else {
                ApiUtilMethods.INSTANCE.NetworkError(this);
            }
        }
    }

    /* set the option list for the given type and layout */
    void setOptionListData(ArrayList<AssignedOpType> mListData, RecyclerView mRecyclerView, int type, int layout) {
        mRecyclerView.setAdapter(new HomeOptionListAdapter(mListData, this, new HomeOptionListAdapter.ClickView() {
            @Override
            public void onClick(int id, int parentId, String ServiceName, ArrayList<AssignedOpType> subOpTypeList) {
                if (subOpTypeList != null && subOpTypeList.size() > 0) {
                    customAlertDialog.serviceListDialog(parentId, ServiceName, subOpTypeList, type, new CustomAlertDialog.DialogServiceListCallBack() {
                        @Override
                        public void onIconClick(int id) {
                            openNewScreen(id);
                        }

                        @Override
                        public void onUpgradePackage() {
                            isNewScreenOpen = true;

                            startActivityForResult(new Intent(HomeDashActivity.this, UpgradePackageActivity.class)
                                            .putExtra("UID", mLoginDataResponse.getData().getUserID() + "")
                                            .putExtra("BENE_NAME", mLoginDataResponse.getData().getName() + " (" + mLoginDataResponse.getData().getRoleName() + ")")
                                            .putExtra("BENE_MOBILE", mLoginDataResponse.getData().getMobileNo() + "")
                                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                                    INTENT_UPGRADE_PACKAGE);
                        }
                    });
                } else {
                    openNewScreen(id);
                }
            }

            // The package upgrade tap starts UpgradePackageActivity for a result. A RESULT_OK
            // return makes onActivityResult reload active services.
            @Override
            public void onPackageUpgradeClick() {
                isNewScreenOpen = true;

                startActivityForResult(new Intent(HomeDashActivity.this, UpgradePackageActivity.class)
                                .putExtra("UID", mLoginDataResponse.getData().getUserID() + "")
                                .putExtra("BENE_NAME", mLoginDataResponse.getData().getName() + " (" + mLoginDataResponse.getData().getRoleName() + ")")
                                .putExtra("BENE_MOBILE", mLoginDataResponse.getData().getMobileNo() + "")
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                        INTENT_UPGRADE_PACKAGE);
            }
        }, layout, type));
    }

    /* get all the active service*/
    void getActiveService() {
        try {
            ApiUtilMethods.INSTANCE.GetActiveService(HomeDashActivity.this, mLoginDataResponse, deviceId, deviceSerialNum, mAppPreferences, object -> {
                DashBoardServiceReportOptions mActiveServiceData = (DashBoardServiceReportOptions) object;
                if (mActiveServiceData != null) {
                    setDashboardData(mActiveServiceData);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* open the screen for the given service id */
    @SuppressLint("NonConstantResourceId")
    @Keep
    void openNewScreen(int id) {
        // IDs 1, 2, 3, 32 and 33 open the bill-payment screen with a "from" label and the ID. They
        // need no operator list.
        if (id == 1) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeBillPaymentActivity.class);
                intent.putExtra("from", "Prepaid");
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 2) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeBillPaymentActivity.class);
                intent.putExtra("from", "Postpaid");
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 3) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeBillPaymentActivity.class);
                intent.putExtra("from", "DTH");
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        // Provider-style IDs pass the operator list from operatorListResponse along with a "from"
        // label, so they expect numberListApiAndData to have loaded it.
        if (id == 4) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Landline");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        if (id == 5) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("fromId", id);
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("from", "Electricity");
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        if (id == 6) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Gas");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 13) {
            openMPOS();
        }
        // In pipe mode, more than one DMT operator shows a picker, exactly one opens directly with
        // its type and ID, and none opens with OpType 0 and OID 0. Without pipe mode the plain DMR
        // screen opens.
        if (id == 14) {
            isNewScreenOpen = true;
            if (isDmtWithPipe) {
                if (mDMTOperatorLists == null || (mDMTOperatorLists != null && mDMTOperatorLists.size() == 0)) {
                    Type type = new TypeToken<ArrayList<OperatorList>>() {
                    }.getType();
                    mDMTOperatorLists = new Gson().fromJson(mAppPreferences.getNonRemovalString(ApplicationConstant.INSTANCE.DMTOperatorListPref), type);
                }

                if (mDMTOperatorLists != null && mDMTOperatorLists.size() > 0) {
                    if (mDMTOperatorLists.size() > 1) {
                        customAlertDialog.dmtListDialog("Select Money Transfer", mDMTOperatorLists, new CustomAlertDialog.DialogDMTListCallBack() {
                            @Override
                            public void onSelect(OperatorList data) {
                                Intent dmrIntent = new Intent(HomeDashActivity.this, DMRWithPipeActivity.class);
                                dmrIntent.putExtra("OpType", data.getOpType());
                                dmrIntent.putExtra("OID", data.getOid());
                                dmrIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(dmrIntent);
                            }
                        });
                    } else {
                        Intent intent = new Intent(HomeDashActivity.this, DMRWithPipeActivity.class);
                        intent.putExtra("OpType", mDMTOperatorLists.get(0).getOpType());
                        intent.putExtra("OID", mDMTOperatorLists.get(0).getOid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(HomeDashActivity.this, DMRWithPipeActivity.class);
                    intent.putExtra("OpType", 0);
                    intent.putExtra("OID", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(HomeDashActivity.this, DMRActivity.class);
                intent.putExtra("from", "Dmr");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }

        if (id == 16) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Broadband");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 17) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Water");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        // ID 20 opens no screen and only shows a message.
        if (id == 20) {
            customAlertDialog.showMessagePES("PES", "You can use this service only on web portal");
        }
        // AEPS needs a location. When either static coordinate is still 0.0, a location is
        // requested first and onboarding starts from its callback. GetLocation exists already for
        // roles 2 and 3, and is created here for anyone else.
        if (id == 22) {
            if (userRollId != 2) {
                if (ApiUtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    if (ApiUtilMethods.getLattitude == 0.0 || ApiUtilMethods.getLongitude == 0.0) {
                        if (mGetLocation != null) {
                            mGetLocation.startLocationUpdates((lat, lng) -> {
                                ApiUtilMethods.getLattitude = lat;
                                ApiUtilMethods.getLongitude = lng;
                                CallOnboardingAEPS(id);
                            });
                        } else {
                            mGetLocation = new GetLocation(this, loader);
                            mGetLocation.startLocationUpdates((lat, lng) -> {
                                ApiUtilMethods.getLattitude = lat;
                                ApiUtilMethods.getLongitude = lng;
                                CallOnboardingAEPS(id);
                            });
                        }
                    } else {
                        CallOnboardingAEPS(id);
                    }
                } else
                    ApiUtilMethods.INSTANCE.NetworkError(this);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        // PAN onboarding runs first. On an OnboardingResponse, the PAN ID, outlet ID and contact
        // details go to the PAN application screen. An error result does nothing further here.
        if (id == 24) {
            if (userRollId != 2) {

                if (ApiUtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    ApiUtilMethods.INSTANCE.CallOnboarding(this, false, getSupportFragmentManager(), id, "", "0", "", true, false, true, 0, null, null, null, loader, mLoginDataResponse, mAppPreferences
                            , deviceId, deviceSerialNum, new ApiUtilMethods.ApiCallBackTwoMethod() {
                                @Override
                                public void onSucess(Object object) {
                                    if (object != null && object instanceof OnboardingResponse) {
                                        OnboardingResponse mOnboardingResponse = (OnboardingResponse) object;
                                        if (mOnboardingResponse != null) {
                                            isNewScreenOpen = true;
                                            Intent intent = new Intent(HomeDashActivity.this, PanApplicationActivity.class);
                                            intent.putExtra("PANID", mOnboardingResponse.getPanid());
                                            intent.putExtra("outletId", mLoginDataResponse.getData().getOutletID() + "");
                                            intent.putExtra("userId", mLoginDataResponse.getData().getOutletID() + "");
                                            intent.putExtra("emailId", mOnboardingResponse.getEmailID());
                                            intent.putExtra("mobileNo", mOnboardingResponse.getMobileNo());
                                            startActivity(intent);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Object object) {

                                }
                            });

                } else
                    ApiUtilMethods.INSTANCE.NetworkError(this);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 25) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Loan Repayment");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 26) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Gas cylinder Booking");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 27) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Life Insurance Premium");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        // IDs 28 and 29 call onboarding with a null callback, so whatever follows is left entirely
        // to CallOnboarding.
        if (id == 28) {
            if (userRollId != 2) {
                if (ApiUtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    ApiUtilMethods.INSTANCE.CallOnboarding(this, false, getSupportFragmentManager(), id, "", "0", "", false, false, true, 0, null, null, null, loader,
                            mLoginDataResponse, mAppPreferences, deviceId, deviceSerialNum, null);
                } else
                    ApiUtilMethods.INSTANCE.NetworkError(this);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 29) {
            if (userRollId != 2) {
                if (ApiUtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    ApiUtilMethods.INSTANCE.CallOnboarding(this, false, getSupportFragmentManager(), id, "", "0", "", false, false, true, 0, null, null, null, loader,
                            mLoginDataResponse, mAppPreferences, deviceId, deviceSerialNum, null);
                } else
                    ApiUtilMethods.INSTANCE.NetworkError(this);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 32) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeBillPaymentActivity.class);
                intent.putExtra("from", "FRC Prepaid");
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        if (id == 33) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeBillPaymentActivity.class);
                intent.putExtra("from", "FRC DTH");
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        // IDs 35 and 36 open the DTH subscription screen with an HD or SD label.
        if (id == 35) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, DthSubscriptionActivity.class);
                intent.putExtra("from", "HD BOX");
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 36) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, DthSubscriptionActivity.class);
                intent.putExtra("from", "SD BOX");
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 38) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "FASTag");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 39) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Cable TV");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        if (id == 43) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Health Insurance");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        // Mini ATM uses the same location-first rule as AEPS but calls CallOnBoardingMiniAtm once
        // coordinates are known.
        if (id == 44) {
            if (userRollId != 2) {
                if (ApiUtilMethods.INSTANCE.getLattitude == 0.0 || ApiUtilMethods.INSTANCE.getLongitude == 0.0) {
                    if (mGetLocation != null) {
                        mGetLocation.startLocationUpdates((lat, lng) -> {
                            ApiUtilMethods.INSTANCE.getLattitude = lat;
                            ApiUtilMethods.INSTANCE.getLongitude = lng;
                            CallOnBoardingMiniAtm(id);
                        });
                    } else {
                        mGetLocation = new GetLocation(this, loader);
                        mGetLocation.startLocationUpdates((lat, lng) -> {
                            ApiUtilMethods.INSTANCE.getLattitude = lat;
                            ApiUtilMethods.INSTANCE.getLongitude = lng;
                            CallOnBoardingMiniAtm(id);
                        });
                    }
                } else
                    CallOnBoardingMiniAtm(id);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        if (id == 45) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, ShopDashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        if (id == 46) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Municipal Taxes");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        if (id == 47) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Education Fees");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        if (id == 48) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Housing Society");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        if (id == 49) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Health Insurance");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        if (id == 52) {
            if (userRollId != 2) {
                isNewScreenOpen = true;
                Intent intent = new Intent(this, RechargeProviderActivity.class);
                intent.putExtra("from", "Hospital");
                intent.putExtra("OperatorList", operatorListResponse.getOperators());
                intent.putExtra("fromId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }

        // IDs 62 and 63 both open the payment-method dialog with the current balance response,
        // which may still be null.
        if (id == 62) {
            customAlertDialog.UPIListDialog("Select Payment Method", balanceCheckResponse);
        }

        if (id == 63) {
            customAlertDialog.UPIListDialog("Select Payment Method", balanceCheckResponse);
        }
        if (id == 74) {
            if (userRollId != 2) {
                Intent intent = new Intent(this, AccountOpenActivity.class);
                intent.putExtra("SERVICE_ID", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.NotAuthorized));
        }
        /* -------REPORT -------*/
        if (id == 110) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, PaymentRequest.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == 101) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, RechargeReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // Both 102 and 128 open the ledger report. Likewise 126 and 131 below share the account
        // statement report.
        if (id == 102 || id == 128) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, LedgerReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (id == 103) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, FundOrderReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (id == 104) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, DisputeReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (id == 105) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, DMRReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == 107) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, FundDcReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == 108) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, UserDayBookActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == 109) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, FundOrderPendingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == 111) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, CreateUserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // Role 8 sees the FOS user list, and others see the app user list.
        if (id == 112) {
            isNewScreenOpen = true;
            if (userRollId == 8) {
                startActivity(new Intent(this, FosUserListActivity.class)
                        .putExtra("Title", "FOS User List")
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                Intent intent = new Intent(this, AppUserListActivity.class);
                intent.putExtra("Title", "User List");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

        }
        if (id == 113) {
            Intent intent = new Intent(this, CommissionScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == 114) {
            Intent intent = new Intent(this, W2RHistoryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == 115) {
            Intent intent = new Intent(this, UserDayBookDMTActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == 116) {
            callBack();
        }
        if (id == 117) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, QrBankActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == 118) {
            Intent intent = new Intent(this, SpecificRechargeReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (id == 119) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, AddMoneyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (id == 120) {
            Intent intent = new Intent(this, AEPSReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (id == 121) {
            isNewScreenOpen = true;

            startActivityForResult(new Intent(this, UpgradePackageActivity.class)
                            .putExtra("UID", mLoginDataResponse.getData().getUserID() + "")
                            .putExtra("BENE_NAME", mLoginDataResponse.getData().getName() + " (" + mLoginDataResponse.getData().getRoleName() + ")")
                            .putExtra("BENE_MOBILE", mLoginDataResponse.getData().getMobileNo() + "")
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    INTENT_UPGRADE_PACKAGE);
        }

        if (id == 122) {
            Intent intent = new Intent(this, DthSubscriptionReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (id == 123) {
            isNewScreenOpen = true;
            if (userRollId == 3 || userRollId == 2) {
                startActivity(new Intent(this, MoveToWalletSecondNewActivity.class)
                        .putExtra("items", mBalanceTypesForMoveFund)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

            } else if (userRollId == 8) {
                startActivity(new Intent(HomeDashActivity.this, FosUserListActivity.class).putExtra("Title", "Send Money To User")
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                Intent intent = new Intent(this, AppUserListActivity.class);
                intent.putExtra("Title", "Send Money To User");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }

        if (id == 124) {
            isNewScreenOpen = true;
            Intent intent = new Intent(this, CreateUserActivity.class);
            intent.putExtra("IsFOS", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (id == 126 || id == 131) {
            Intent intent = new Intent(this, AccountStatementReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (id == 127) {
            Intent intent = new Intent(this, FosReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        // Area masters open the area picker using data from memory, then areaListPref, then the
        // network, in that order. Non-area users get the channel report screen instead.
        if (id == 130) {
            if (mLoginDataResponse.isAreaMaster()) {

                if (mAppGetAMResponse != null && mAppGetAMResponse.getAreaMaster() != null) {
                    customAlertDialog.channelAreaListDialog(mAppGetAMResponse.getAreaMaster());
                } else {
                    mAppGetAMResponse = new Gson().fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.areaListPref), AppGetAMResponse.class);
                    if (mAppGetAMResponse != null && mAppGetAMResponse.getAreaMaster() != null) {
                        customAlertDialog.channelAreaListDialog(mAppGetAMResponse.getAreaMaster());
                    } else {
                        if (ApiUtilMethods.INSTANCE.isNetworkAvialable(this)) {
                            loader.show();
                            ApiUtilMethods.INSTANCE.GetArealist(HomeDashActivity.this, loader, mLoginDataResponse, deviceId, deviceSerialNum, mAppPreferences, new ApiUtilMethods.ApiResponseCallBack() {
                                @Override
                                public void onSucess(Object object) {
                                    mAppGetAMResponse = (AppGetAMResponse) object;
                                    // In the network path, the picker opens only when the list is
                                    // non-empty. The two cached paths open it for any non-null
                                    // list.
                                    if (mAppGetAMResponse != null && mAppGetAMResponse.getAreaMaster() != null && mAppGetAMResponse.getAreaMaster().size() > 0) {
                                        customAlertDialog.channelAreaListDialog(mAppGetAMResponse.getAreaMaster());
                                    }
                                }

                                @Override
                                public void onError(int fail) {

                                }
                            });
                        } else ApiUtilMethods.INSTANCE.NetworkError(HomeDashActivity.this);
                    }
                }
            } else {
                Intent intent = new Intent(this, ChannelReportActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
        if (id == 129) {
            Intent intent = new Intent(this, FosAreaReportActivity.class);
            intent.putExtra("ISFromFOS", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (id == 132) {
            customAlertDialog.channelFosListDialog(loader, mLoginDataResponse, deviceId, deviceSerialNum);
        }
        if (id == 135) {
            Intent intent = new Intent(this, MoveToBankReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * The result is routed by SDK type. Type 1 opens MicroAtmActivity with the SDK details, 2 or 4
     * use the first BC entry, and 3 starts EMoneyLoginActivity for INTENT_MINI_ATM_RP with service
     * type 44. Anything else shows an error.
     */
    private void CallOnBoardingMiniAtm(int id) {
        if (ApiUtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            ApiUtilMethods.INSTANCE.CallOnboarding(this, false, getSupportFragmentManager(), id, "", "0", "", false, false, true, 0,
                    null, null, null, loader, mLoginDataResponse, mAppPreferences, deviceId, deviceSerialNum, new ApiUtilMethods.ApiCallBackTwoMethod() {
                        @SuppressLint("SourceLockedOrientationActivity")
                        @Override
                        public void onSucess(Object object) {
                            if (object != null && object instanceof OnboardingResponse) {
                                OnboardingResponse mOnboardingResponse = (OnboardingResponse) object;
                                if (mOnboardingResponse != null) {
                                    if (mOnboardingResponse.getSdkType() == 1 && mOnboardingResponse.getSdkDetail() != null) {
                                        Intent intent = new Intent(HomeDashActivity.this, MicroAtmActivity.class);
                                        intent.putExtra("SDKType", "" + mOnboardingResponse.getSdkType());
                                        intent.putExtra("OID", "" + mOnboardingResponse.getoId());
                                        intent.putExtra("SDKDetails", mOnboardingResponse.getSdkDetail());
                                        startActivity(intent);
                                    } else if (((mOnboardingResponse.getSdkType() == 2) || (mOnboardingResponse.getSdkType() == 4)) && mOnboardingResponse.getBcResponse() != null) {
                                        if (mOnboardingResponse.getBcResponse().size() > 0) {
                                            if (mOnboardingResponse.getBcResponse().get(0).getErrorCode() == 0) {
                                                showMicroATMBCDetail(mOnboardingResponse.getBcResponse().get(0));
                                            } else {
                                                ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Something went wrong!!");
                                            }
                                        } else {
                                            ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "BcDetails Data not found!!");
                                        }

                                    } else if (((mOnboardingResponse.getSdkType() == 2) || (mOnboardingResponse.getSdkType() == 4)) && mOnboardingResponse.getSdkDetail() != null && mOnboardingResponse.getSdkDetail().getBcResponse() != null) {
                                        if (mOnboardingResponse.getSdkDetail().getBcResponse().size() > 0) {
                                            if (mOnboardingResponse.getSdkDetail().getBcResponse().get(0).getErrorCode() == 0) {
                                                showMicroATMBCDetail(mOnboardingResponse.getSdkDetail().getBcResponse().get(0));
                                            } else {
                                                ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Something went wrong!!");
                                            }
                                        } else {
                                            ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "BcDetails Data not found!!");
                                        }

                                    } else if (mOnboardingResponse.getSdkType() == 3 && mOnboardingResponse.getSdkDetail() != null) {
                                        // IDs that fail to parse show an error but leave 0, and
                                        // the login screen still starts with that 0. PARTNER_ID is
                                        // always 0.
                                        int UserId = 0, OutletId = 0;
                                        try {
                                            UserId = Integer.parseInt(mOnboardingResponse.getSdkDetail().getApiPartnerID());
                                        } catch (NumberFormatException e) {
                                            ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Invalid partner id its should be integer value");
                                        }
                                        try {
                                            OutletId = Integer.parseInt(mOnboardingResponse.getSdkDetail().getApiOutletID());
                                        } catch (NumberFormatException e) {
                                            ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Invalid outlat id its should be integer value");
                                        }
                                        startActivityForResult(new Intent(HomeDashActivity.this, EMoneyLoginActivity.class)
                                                        .putExtra("USER_ID", UserId)
                                                        .putExtra("OUTLET_ID", OutletId)
                                                        .putExtra("PARTNER_ID", 0)
                                                        .putExtra("PIN", mOnboardingResponse.getSdkDetail().getApiOutletPassword())
                                                        .putExtra("SERVICE_TYPE", 44),
                                                INTENT_MINI_ATM_RP);
                                    } else {
                                        ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Marchent details is not found or SDK not integrated");
                                    }
                                }

                            }
                        }

                        @Override
                        public void onError(Object object) {

                        }
                    });
        } else
            ApiUtilMethods.INSTANCE.NetworkError(this);
    }

    /*---AEPS ONboarding----*/
    @SuppressLint({"SourceLockedOrientationActivity", "WrongConstant"})
    private void CallOnboardingAEPS(int id) {
        loader.show();
        ApiUtilMethods.INSTANCE.CallOnboarding(HomeDashActivity.this, false, getSupportFragmentManager(), id, "", "0", "", false, false, true, 0,
                null, null, null, loader, mLoginDataResponse, mAppPreferences, deviceId, deviceSerialNum, new ApiUtilMethods.ApiCallBackTwoMethod() {
                    @Override
                    public void onSucess(Object object) {
                        if (object != null && object instanceof OnboardingResponse) {
                            OnboardingResponse mOnboardingResponse = (OnboardingResponse) object;

                            if (mOnboardingResponse != null) {
                                if (mOnboardingResponse.getSdkType() == 1) {
                                    startActivity(new Intent(HomeDashActivity.this, AEPSDashboardActivity.class)
                                            .putExtra("SDKDetail", mOnboardingResponse.getSdkDetail())
                                            .putExtra("SDKType", mOnboardingResponse.getSdkType())
                                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

                                } else if (((mOnboardingResponse.getSdkType() == 2) || (mOnboardingResponse.getSdkType() == 4)) && mOnboardingResponse.getBcResponse() != null) {
                                    if (mOnboardingResponse.getBcResponse().size() > 0) {
                                        if (mOnboardingResponse.getBcResponse().get(0).getErrorCode() == 0) {
                                            showBCDetail(mOnboardingResponse.getBcResponse().get(0));
                                        } else {
                                            ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Something went wrong!!");
                                        }
                                    } else {
                                        ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "BcDetails Data not found!!");
                                    }

                                }
                                else if (((mOnboardingResponse.getSdkType() == 2) || (mOnboardingResponse.getSdkType() == 4)) && mOnboardingResponse.getSdkDetail() != null && mOnboardingResponse.getSdkDetail().getBcResponse() != null) {
                                    if (mOnboardingResponse.getSdkDetail().getBcResponse().size() > 0) {
                                        if (mOnboardingResponse.getSdkDetail().getBcResponse().get(0).getErrorCode() == 0) {
                                            showBCDetail(mOnboardingResponse.getSdkDetail().getBcResponse().get(0));
                                        } else {
                                            ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Something went wrong!!");
                                        }
                                    } else {
                                        ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "BcDetails Data not found!!");
                                    }

                                } else if (mOnboardingResponse.getSdkType() == 3 && mOnboardingResponse.getSdkDetail() != null) {
                                    SDKDetail sdkDetail = mOnboardingResponse.getSdkDetail();
                                    int UserId = 0, OutletId = 0;
                                    try {
                                        UserId = Integer.parseInt(sdkDetail.getApiPartnerID());
                                    } catch (NumberFormatException e) {
                                        ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Invalid partner id its should be integer value");
                                    }
                                    try {
                                        OutletId = Integer.parseInt(sdkDetail.getApiOutletID());
                                    } catch (NumberFormatException e) {
                                        ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Invalid outlat id its should be integer value");
                                    }
                                    startActivityForResult(new Intent(HomeDashActivity.this, EMoneyLoginActivity.class)
                                                    .putExtra("USER_ID", UserId)
                                                    .putExtra("OUTLET_ID", OutletId)
                                                    .putExtra("PARTNER_ID", 0)
                                                    .putExtra("PIN", sdkDetail.getApiOutletPassword())
                                                    .putExtra("SERVICE_TYPE", 22),
                                            INTENT_AEPS_RP);
                                } else {
                                    ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Merchent details is not found or SDK not integrated");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Object object) {

                    }
                });

    }

    /*CALL BACK*/
    @Keep
    void callBack() {
        if (customAlertDialog != null)
            customAlertDialog.sendReportDialog(3, mLoginDataResponse.getData().getMobileNo(), (name, callTime) -> {
                ApiUtilMethods.INSTANCE.GetCallMeUserReq(HomeDashActivity.this, name, loader, deviceId, deviceSerialNum, mLoginDataResponse);
            });
    }

    /* launch the AEPS SDK screen with the BC details */
    @Keep
    private void showBCDetail(BcResponse bcDetail) {
        try {
            String mobileno = bcDetail.getMobileno();
            String saltKey = bcDetail.getSaltKey();
            String SecretKey = bcDetail.getSecretKey();
            String bcid = bcDetail.getBcid();
            String userId = bcDetail.getUserId();
            String clientRefId = (bcDetail.getCpid() != null && bcDetail.getCpid().length() > 0) ? bcDetail.getCpid() : "";
            String emailId = bcDetail.getEmailId();

            String aepsOutletId = bcDetail.getAepsOutletId();
            String aepsPassword = bcDetail.getPassword();
            String aepsMerchantId = bcDetail.getMerchantId();

            if (bcid != null && bcid.length() > 0) {

                isNewScreenOpen = true;
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("saltKey", saltKey);
                intent.putExtra("secretKey", SecretKey);
                intent.putExtra("BcId", bcid);
                intent.putExtra("UserId", userId);
                intent.putExtra("bcEmailId", emailId);
                intent.putExtra("Phone1", mobileno);
                intent.putExtra("cpid", clientRefId);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, INTENT_CODE_APES);
            } else {
                ApiUtilMethods.INSTANCE.Error(this, getString(R.string.AepsNotApproved));
            }
        } catch (Exception e) {
            ApiUtilMethods.INSTANCE.Error(this, getString(R.string.some_thing_error) + "due to " + e.getMessage());
        }
    }

    /**
     * Service ID 13 lands here and opens the activation screen with no extras.
     */
    private void openMPOS() {
        Intent intent = new Intent(HomeDashActivity.this, PaynearActivationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /* micro_ATM BC details*/
    @Keep
    private void showMicroATMBCDetail(BcResponse bcDetail) {
        try {
            String mobileno = bcDetail.getMobileno();
            String saltKey = bcDetail.getSaltKey();
            String secretKey = bcDetail.getSecretKey();
            String bcid = bcDetail.getBcid();
            String userId = bcDetail.getUserId();
            String clientRefId = (bcDetail.getCpid() != null && bcDetail.getCpid().length() > 0) ? bcDetail.getCpid() : "";
            String emailId = bcDetail.getEmailId();

            String aepsOutletId = bcDetail.getAepsOutletId();
            String aepsPassword = bcDetail.getPassword();
            String aepsMerchantId = bcDetail.getMerchantId();

            // An empty or null bcid means the mini ATM service is not approved, and only that
            // message is shown.
            if (bcid != null && bcid.length() > 0) {

                PackageManager pm = getPackageManager();
                if (Utility.INSTANCE.isPackageInstalled("org.egram.microatm", pm)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("org.egram.microatm", "org.egram.microatm.BluetoothMacSearchActivity"));
                    /*put the value*/

                    intent.putExtra("saltkey", saltKey);
                    intent.putExtra("secretkey", secretKey);
                    intent.putExtra("bcid", bcid);
                    intent.putExtra("userid", userId);
                    intent.putExtra("bcemailid", emailId);
                    intent.putExtra("phone1", mobileno);
                    intent.putExtra("clientrefid", clientRefId);
                    intent.putExtra("vendorid", "");
                    intent.putExtra("udf1", "");
                    intent.putExtra("udf2", "");
                    intent.putExtra("udf3", "");
                    intent.putExtra("udf4", "");
                    startActivityForResult(intent, INTENT_MINI_ATM);
                } else {
                    customAlertDialog.WarningWithCallBack("MicroATM Service not installed. Click OK to download.", "Get Service", "Download", false, new CustomAlertDialog.DialogCallBack() {
                        @Override
                        public void onPositiveClick() {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.egram.microatm")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                }
            } else {
                ApiUtilMethods.INSTANCE.Error(this, getResources().getString(R.string.microATMApproved));
            }
        } catch (Exception e) {
            ApiUtilMethods.INSTANCE.Error(this, getString(R.string.some_thing_error) + "due to " + e.getMessage());
        }
    }

    @Keep
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Password expiry needs both the request code and the result code to equal
        // INTENT_PASSWORD_EXPIRE, then re-fetches and repaints the balance.
        if (requestCode == INTENT_PASSWORD_EXPIRE && resultCode == INTENT_PASSWORD_EXPIRE) {
            ApiUtilMethods.INSTANCE.BalancecheckNew(HomeDashActivity.this, loader, customAlertDialog, INTENT_PASSWORD_EXPIRE, deviceId, deviceSerialNum, mAppPreferences, mLoginDataResponse, tts, mEKYCStepsDialog, object -> {
                balanceCheckResponse = (BalanceResponse) object;
                if (balanceCheckResponse != null && balanceCheckResponse.getBalanceData() != null)
                    showBalanceData();
            });

        } else if (requestCode == INTENT_AEPS_RP) {
            // A successful AEPS result of type 7 with a non-empty mini statement opens the
            // mini-statement screen. Any other non-zero type opens the status screen with every
            // extra copied. Type 0 or a failed status shows the code and message.
            if (resultCode == RESULT_OK && data != null) {
                int statusCode = data.getIntExtra("ERROR_CODE", 0);
                String errorMsg = data.getStringExtra("ERROR_MSG");
                String aadharNumber = data.getStringExtra("AADHAR_NUM");
                String bankName = data.getStringExtra("BANK_NAME");
                String deviceName = data.getStringExtra("DEVICE_NAME");
                int transType = data.getIntExtra("TYPE", 0);
                double balance = data.getDoubleExtra("BALANCE_AMOUNT", 0.00);
                ArrayList miniStatementBeenList = (ArrayList) data.getSerializableExtra("MINI_STATEMENT_LIST");
                boolean isSuccess = data.getBooleanExtra("TRANS_STATUS", false);
                if (isSuccess) {
                    if (transType == 7 && miniStatementBeenList != null && miniStatementBeenList.size() > 0) {
                        Intent intent = new Intent(HomeDashActivity.this, AEPSMiniStatementRPActivity.class);
                        intent.putExtra("OP_NAME", "" + bankName);
                        intent.putExtra("BALANCE", Utility.INSTANCE.formatedAmountWithRupees("" + balance));
                        intent.putExtra("MINI_STATEMENT", miniStatementBeenList);
                        intent.putExtra("NUMBER", "" + aadharNumber);
                        intent.putExtra("Device_NAME", "" + deviceName);
                        startActivity(intent);
                    } else if (transType != 0) {
                        Intent intent = new Intent(HomeDashActivity.this, AEPSStatusRPActivity.class);
                        intent.putExtras(data);
                        startActivity(intent);
                    } else {
                        ApiUtilMethods.INSTANCE.Error(this, "StatusCode - " + statusCode + "\nMessage- " + errorMsg);
                    }
                } else {
                    ApiUtilMethods.INSTANCE.Error(this, "StatusCode - " + statusCode + "\nMessage- " + errorMsg);
                }
            } else if (data != null) {
                int statusCode = data.getIntExtra("ERROR_CODE", 0);
                String errorMsg = data.getStringExtra("ERROR_MSG");
                if (errorMsg != null) {
                    ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "StatusCode - " + statusCode + "\nMessage- " + errorMsg);
                } else {
                    ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Canceled");
                }
            } else {
                ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Canceled");
            }

        } else if (requestCode == INTENT_CODE_APES) {

            // Each object in the Response JSON array opens its own receipt screen, so an array of
            // two starts two receipts. A JSON parse error is shown to the user.
            if (resultCode == RESULT_OK) {
                String tr_type = data.getStringExtra("TransactionType");
                String response_data = data.getStringExtra("Response");

                try {
                    JSONArray jsonArray = new JSONArray(response_data);
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject recjsb = jsonArray.optJSONObject(k);
                        Intent i = new Intent(this, AEPSRecriptActivity.class);
                        i.putExtra("TransactionType", tr_type);
                        i.putExtra("ResponseData", recjsb.toString());
                        startActivity(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "" + e.getMessage());
                }
            } else if (data != null) {
                String status_code = data.getStringExtra("StatusCode");
                String status_msg = data.getStringExtra("Message");
                ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Error Code - " + status_code + "<br/>" + status_msg);
            } else {
                ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Canceled");
            }

        } else if (requestCode == INTENT_UPGRADE_PACKAGE && resultCode == RESULT_OK) {
            getActiveService();

        } else if (requestCode == INTENT_NOTIFICATIONS && resultCode == RESULT_OK) {
            notificationCount = notificationCount - data.getIntExtra("Notification_Count", 0);
            setNotificationCount();

        } else if (requestCode == MY_REQUEST_UPDATE_APP_CODE) {
            // Whether the update flow is cancelled or completes, the guard is cleared and
            // UpdateApp checks again, so an immediate update still pending is offered once more.
            // Any other result shows the old-version dialog.
            if (resultCode == RESULT_CANCELED) {
                isUpdateDialogShowing = false;
                UpdateApp();
            } else if (resultCode == RESULT_OK) {

                isUpdateDialogShowing = false;
                UpdateApp();


            } else {
                isUpdateDialogShowing = false;
                ApiUtilMethods.INSTANCE.versionOldDialog(HomeDashActivity.this);

            }
        } else if (requestCode == INTENT_MINI_ATM_RP) {
            // A RESULT_OK with a failed status and the message "Canceled" shows "Canceled". Every
            // other OK result opens the status screen with all extras.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    boolean isSuccess = data.getBooleanExtra("TRANS_STATUS", false);
                    String message = data.getStringExtra("MESSAGE");
                    if (!isSuccess && message.equalsIgnoreCase("Canceled")) {
                        ApiUtilMethods.INSTANCE.Error(this, "Canceled");
                    } else {
                        startActivity(new Intent(HomeDashActivity.this, MicroATMStatusRPActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtras(data));
                    }
                }
            } else {
                if (data != null) {
                    String statusCode = data.getStringExtra("STATUS_CODE");
                    int errorCode = data.getIntExtra("ERROR_CODE", 0);
                    String errorMsg = data.getStringExtra("ERROR_MSG");
                    if (errorMsg != null) {
                        ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "StatusCode - " + errorCode + "\nMessage- " + errorMsg);
                    } else {
                        ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Canceled");
                    }
                } else {
                    ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Canceled");
                }
            }
        } else if (requestCode == INTENT_MINI_ATM) {
            // A successful mini ATM app result opens the receipt with its extras. Otherwise its
            // statuscode and message are shown, or "Canceled" when there is no data.
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(HomeDashActivity.this, MiniAtmRecriptActivity.class).putExtras(data));
            } else if (data != null) {
                String status_code = data.getStringExtra("statuscode");
                String status_msg = data.getStringExtra("message");
                ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "StatusCode - " + status_code + " Message- " + status_msg);
            } else {
                ApiUtilMethods.INSTANCE.Error(HomeDashActivity.this, "Canceled");
            }
        } else if (requestCode == INTENT_PROFILE && resultCode == RESULT_OK) {
            // Re-reads the voice flag, which may have changed on the profile screen, and recreates
            // or clears tts to match, shutting down the engine it replaces. The uncached profile
            // picture is then loaded again.
            if (tts != null) tts.shutdown();
            if (!mAppPreferences.getBoolean(ApplicationConstant.INSTANCE.voiceEnablePref)) {
                tts = new TextToSpeech(this, null);
            } else {
                tts = null;
            }

            Glide.with(this).load(ApplicationConstant.INSTANCE.baseProfilePicUrl + mLoginDataResponse.getData().getUserID() + ".png").apply(requestOptions).into(userImage);
        } else {
            if (mGetLocation != null) {
                mGetLocation.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onPause() {
        // GetLocation is paused along with the screen.
        if (mGetLocation != null) {
            mGetLocation.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The balance is re-fetched only after a screen that set isNewScreenOpen, then the flag is
        // cleared so plain resumes do not call the API again.
        if (isNewScreenOpen) {
            ApiUtilMethods.INSTANCE.BalancecheckNew(HomeDashActivity.this, loader, customAlertDialog, INTENT_PASSWORD_EXPIRE, deviceId, deviceSerialNum, mAppPreferences, mLoginDataResponse, tts, mEKYCStepsDialog, object -> {
                balanceCheckResponse = (BalanceResponse) object;
                if (balanceCheckResponse != null && balanceCheckResponse.getBalanceData() != null)
                    showBalanceData();
            });
            isNewScreenOpen = false;
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Must match the registration in onCreate. Otherwise the receiver would stay registered
        // after the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNewNotificationReciver);

        // Stops the banner chain, and stops and shuts down the engine when one was created.
        if (handler != null) handler.removeCallbacks(mRunnable);
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /* notification count */
    void setNotificationCount() {
        // Zero hides the badge, and counts above 99 show as "99+". For example, 150 displays "99+"
        // and 42 displays "42".
        if (notificationCount != 0) {
            badges_Notification.setVisibility(View.VISIBLE);
            if (notificationCount > 99) {
                badges_Notification.setText("99+");
            } else {
                badges_Notification.setText("" + notificationCount);
            }

        } else {
            badges_Notification.setVisibility(View.GONE);
        }
    }

    /*update the app*/
    @SuppressLint("SourceLockedOrientationActivity")
    public void UpdateApp() {

        // Skipped while a flow is marked active. The flag is set before the network check, so on
        // the offline path it stays set until an update result or a send failure clears it.
        if (!isUpdateDialogShowing) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener((appUpdateInfo) -> {
                // An available update or a developer-triggered update already in progress starts
                // an IMMEDIATE flow. Its result returns as MY_REQUEST_UPDATE_APP_CODE.
                if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.UPDATE_AVAILABLE
                        || appUpdateInfo.updateAvailability()
                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        isUpdateDialogShowing = true;
                        if (ApiUtilMethods.INSTANCE.isNetworkAvialable(HomeDashActivity.this)) {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, HomeDashActivity.this, MY_REQUEST_UPDATE_APP_CODE);
                        } else ApiUtilMethods.INSTANCE.versionOldDialog(HomeDashActivity.this);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        isUpdateDialogShowing = false;
                        ApiUtilMethods.INSTANCE.versionOldDialog(HomeDashActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the report panel first when it is VISIBLE, and leaves the screen only when
        // the panel is already hidden.
        if (reportContainerView.getVisibility() == View.VISIBLE) {
            revealShow(false);
        } else
            super.onBackPressed();
    }

    /*REVEL SHOW*/
    private void revealShow(boolean isShow) {
        // The circular reveal is used from Lollipop on. Older versions just toggle visibility,
        // using GONE on close, which onBackPressed also counts as closed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The radius is the panel's diagonal, so the circle covers every corner. A 300 by 400
            // panel gives 500.
            int value = (int) Math.hypot(reportContainerView.getWidth(), reportContainerView.getHeight());
            int sdp = (int) getResources().getDimension(R.dimen._minus8sdp);
            // The centre adds left and right, and top and bottom, then subtracts half the report
            // button's size. With left 0, right 1080 and a 200-wide button, revealX is 980.
            int revealX = (reportContainerView.getLeft() + reportContainerView.getRight()) - ll_report.getWidth() / 2;
            int revealY = (reportContainerView.getTop() + reportContainerView.getBottom()) - ll_report.getHeight() / 2;

            if (isShow) {
                // Opening grows from radius 0 at the centre shifted by the sdp dimension, and the
                // view is made visible before the animation starts.
                Animator animator = ViewAnimationUtils.createCircularReveal(reportContainerView, revealX - sdp, revealY - sdp, 0, value);
                reportContainerView.setVisibility(View.VISIBLE);
                animator.setDuration(500);
                animator.start();
            } else {
                // Closing shrinks from full radius to 0 at the unshifted centre. The panel becomes
                // INVISIBLE only when the animation ends, so it stays drawn while shrinking.
                Animator animator = ViewAnimationUtils.createCircularReveal(reportContainerView, revealX, revealY, value, 0);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        reportContainerView.setVisibility(View.INVISIBLE);
                    }
                });
                animator.setDuration(500);
                animator.start();
            }
        } else {
            if (isShow)
                reportContainerView.setVisibility(View.VISIBLE);
            else reportContainerView.setVisibility(View.GONE);
        }
    }

    /*CONTACT US*/
    public void contactUsData(View v) {
        // Online, the company profile is fetched and the bubble opens from its callback. If
        // starting that call throws, or when offline, the cached contactUsPref is shown instead.
        if (ApiUtilMethods.INSTANCE.isNetworkAvialable(this)) {
            try {
                loader.show();
                ApiUtilMethods.INSTANCE.GetCompanyProfile(HomeDashActivity.this, loader, mLoginDataResponse, deviceId, deviceSerialNum, mAppPreferences, object -> showContactUs((AppUserListResponse) object, v));
            } catch (Exception e) {
                e.printStackTrace();
                showContactUs(new Gson().fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.contactUsPref), AppUserListResponse.class), v);
            }
        } else {
            showContactUs(new Gson().fromJson(mAppPreferences.getString(ApplicationConstant.INSTANCE.contactUsPref), AppUserListResponse.class), v);
        }
    }

    /* CUSTOM_POPUP THROUGH BUBBLE DIALOG*/
    @SuppressLint("InflateParams")
    void showContactUs(AppUserListResponse mContactData, View v) {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_contact_us, null);
        RecyclerView customerCareRecyclerView = contentView.findViewById(R.id.customerCareRecyclerView);
        TextView errorMsgTv = contentView.findViewById(R.id.errorMsg);
        customerCareRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Items are collected in the order mobile, phone, WhatsApp, then email, skipping empty
        // fields. No profile or no items shows the error text instead of the list.
        if (mContactData != null && mContactData.getCompanyProfile() != null) {
            ArrayList<InfoContactDataItem> dataItems = new ArrayList<>();
            if (mContactData.getCompanyProfile().getCustomerCareMobileNos() != null && !mContactData.getCompanyProfile().getCustomerCareMobileNos().isEmpty())
                dataItems.addAll(getListData(1, mContactData.getCompanyProfile().getCustomerCareMobileNos()));

            if (mContactData.getCompanyProfile().getCustomerPhoneNos() != null && !mContactData.getCompanyProfile().getCustomerPhoneNos().isEmpty())
                dataItems.addAll(getListData(2, mContactData.getCompanyProfile().getCustomerPhoneNos()));

            if (mContactData.getCompanyProfile().getCustomerWhatsAppNos() != null && !mContactData.getCompanyProfile().getCustomerWhatsAppNos().isEmpty())
                dataItems.addAll(getListData(3, mContactData.getCompanyProfile().getCustomerWhatsAppNos()));

            if (mContactData.getCompanyProfile().getCustomerCareEmailIds() != null && !mContactData.getCompanyProfile().getCustomerCareEmailIds().isEmpty())
                dataItems.addAll(getListData(4, mContactData.getCompanyProfile().getCustomerCareEmailIds()));

            if (dataItems.size() > 0) {
                errorMsgTv.setVisibility(View.GONE);
                customerCareRecyclerView.setVisibility(View.VISIBLE);
                customerCareRecyclerView.setAdapter(new InfoContactDataListAdapter(HomeDashActivity.this, dataItems));
            } else {
                customerCareRecyclerView.setVisibility(View.GONE);
                errorMsgTv.setVisibility(View.VISIBLE);
            }
        } else {
            customerCareRecyclerView.setVisibility(View.GONE);
            errorMsgTv.setVisibility(View.VISIBLE);
        }


        // The bubble is anchored to the tapped view and shown before its background and full-width
        // layout are set, because getWindow is sized after show.
        final BubbleDialog dialog = new BubbleDialog(this);
        dialog.addContentView(contentView);
        dialog.setClickedView(v);
        dialog.calBar(false);
        dialog.show();
        dialog.setBubbleLayoutBackgroundColor(Color.WHITE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private ArrayList<InfoContactDataItem> getListData(int type, String data) {
        // Type 1 keeps the mobile icon and "Call Us". Type 2 switches to the telephone icon with
        // the same title, type 3 uses WhatsApp icons and title, and type 4 uses email icons and
        // title.
        int reportShowIcon = R.drawable.ic_contact_mobile;

        if (type == 2)
            reportShowIcon = R.drawable.ic_telephone;

        int dataIcon = R.drawable.ic_call_black_24dp;

        String title = "Call Us";
        if (type == 3) {
            title = "Whatsapp";
            dataIcon = R.drawable.ic_whatsapp_outline;
            reportShowIcon = R.drawable.ic_whatsapp;
        }
        if (type == 4) {
            title = "Email";
            dataIcon = R.drawable.ic_email_outline;
            reportShowIcon = R.drawable.ic_email;
        }
        ArrayList<InfoContactDataItem> mDataList = new ArrayList<>();

        // A comma-separated value becomes one trimmed item per part, so "a, b" yields "a" and "b".
        // Trailing commas add nothing because split drops trailing empty strings, while a single
        // value becomes one trimmed item.
        if (data.contains(",")) {
            String[] mData = data.split(",");
            if (mData.length > 0) {
                for (String s : mData) {
                    mDataList.add(new InfoContactDataItem(dataIcon, title, type, s.trim(), reportShowIcon));
                }
            }
        } else {
            mDataList.add(new InfoContactDataItem(dataIcon, title, type, data.trim(), reportShowIcon));
        }
        return mDataList;
    }
}
