/*
 * Runs the main screen, which shows five tab fragments in a ViewPager2 driven by a
 * BottomNavigationView, and lets a user without an access token open only the home tab. When a
 * guest taps another tab, startUmVerify starts one-tap verification through UmVerifyImp if the
 * device has a SIM, and otherwise opens the login route. A verification token goes to the
 * presenter. The presenter's callbacks (showMobile, onError, onDataReceived) then either show a
 * restore-account dialog or log in by mobile number. Event-bus messages update the cart and
 * account badges and switch tabs. initView must have created the badges before badge events
 * arrive, and showMobile must set loginPhone before onDataReceived runs.
 */
package com.dalvano.nest_tree.module_slipase_main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.utils.PsqLogUtil
import com.dalvano.nest_tree.common.utils.RxDataEvent
import com.dalvano.nest_tree.common.utils.umeng.PushHelper
import com.dalvano.nest_tree.lib_base.act.BaseFragment
import com.dalvano.nest_tree.lib_base.app.AppConfig
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.helper.BottomNavigationViewHelper
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.ClickHelper
import com.dalvano.nest_tree.lib_base.utils.EquipmentUtil
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.module_slipase_main.adapter.MainPagerAdapter
import com.dalvano.nest_tree.module_slipase_main.databinding.ActivitySlipcaseMainBinding
import com.dalvano.nest_tree.module_slipase_main.imp.UmVerifyImp
import com.dalvano.nest_tree.module_slipase_main.impl.IMainView
import com.dalvano.nest_tree.module_slipase_main.impl.UmVerifyImpl
import com.dalvano.nest_tree.module_slipase_main.prsenter.MainPresenter
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.meiqia.core.MQManager
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent

import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import me.weyye.hipermission.PermissionItem

/**
 * 首页
 */
@Route(path = "/slipcase/main/SlipcaseMainActivity")
class SlipcaseMainActivity:AppActivity<ActivitySlipcaseMainBinding,MainPresenter>(),BottomNavigationView.OnNavigationItemSelectedListener,
    UmVerifyImpl,IMainView {
    /**
     * Holds 0 until ARouter's Autowired injection writes a value from the route extras.
     */
    @Autowired
    @JvmField
    var login:Int = 0
    val translationXProperty = "translationX"
    val translationYProperty = "translationY"
    /**
     * Built once in initData. The null check keeps an existing adapter from being replaced.
     */
    var pagerAdapter:MainPagerAdapter?=null
    /**
     * Created in initView and dereferenced with !! in onEventBus, so a badge event that arrives
     * before initView has run would throw.
     */
    var cartBadge: BadgeDrawable?=null
    var mineBadge:BadgeDrawable?=null
    var tabTitles = arrayOf("笔记","图书馆","入馆","购物车","账户")

    /**
     * Set only by showMobile with a non-null number. onDataReceived reads it, so reaching that
     * method before showMobile throws UninitializedPropertyAccessException.
     */
    private lateinit var loginPhone: String

    override fun createPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_slipcase_main
    }

    /** The page has no title bar of the shell: each tab carries its own. */
    override fun isTitleBarVisible(): Boolean {
        return false
    }
    /**
     * Insertion order in initData fixes the pager indexes 0 to 4. onNavigationItemSelected and
     * onNewIntent rely on that order.
     */
    var fragments = mutableListOf<BaseFragment<*>>()

    override fun initData() {
        // When the push registration id is empty, PushHelper runs preInit and then init to
        // register this device.
        PushAgent.getInstance(this).apply {
            var token = registrationId
            if(TextUtils.isEmpty(token)) {
                PushHelper.preInit(this@SlipcaseMainActivity)
                PushHelper.init(this@SlipcaseMainActivity)
            }
        }

        // Each page comes from an ARouter path and is cast to BaseFragment. A path that yields
        // null or another type makes the cast throw.
        val homeFragment = ARouter.getInstance()
            .build("/home/SlipcaseHomeFragment")
            .navigation() as BaseFragment<*>
        val recoveryFragment = ARouter.getInstance()
            .build("/recovery/SlipcaseRecoveryFragment")
            .navigation() as BaseFragment<*>
        val note = ARouter.getInstance()
            .build("/note/SlipcaseNoteFragment")
            .navigation() as BaseFragment<*>
        val shoppingCartFragment = ARouter.getInstance()
            .build("/shoppingcart/MyCartFragment")
            .navigation() as BaseFragment<*>
        val mineFragment = ARouter.getInstance()
            .build("/mine/SlipcaseMineFragment")
            .navigation() as BaseFragment<*>
        // Order gives home 0, recovery 1, note 2, cart 3 and mine 4.
        fragments.add(homeFragment)
        fragments.add(recoveryFragment)
        fragments.add(note)
        fragments.add(shoppingCartFragment)
        fragments.add(mineFragment)
        if (pagerAdapter == null) {
            pagerAdapter = MainPagerAdapter(this, fragments)
            mViewBinding!!.navPager.apply {
                adapter = pagerAdapter
                // Swiping is off, so pages change only through setCurrentItem. This keeps the
                // login check in onNavigationItemSelected in front of every non-home page.
                mViewBinding!!.navPager.isUserInputEnabled=false
                // With a limit equal to the page count (5), every fragment stays alive after its
                // first creation.
                mViewBinding!!.navPager.offscreenPageLimit = fragments.size
            }
        }
        mViewBinding!!.navPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the bar in step with page changes made in code. This assumes menu item
                // order equals pager order.
                mViewBinding!!.bvMainNavigation.menu.getItem(position).isChecked = true
            }
        })
        mViewBinding!!.bvMainNavigation.setOnNavigationItemSelectedListener(this)
    }

    /**
     * A null number is ignored. Otherwise the number is kept for the later restore or login calls,
     * and account info is requested.
     */
    override fun showMobile(mobile:String?) {
        if (mobile != null) {
            loginPhone=mobile
            presenter!!.fetchAccountInfo(loginPhone)
        }
    }

    // 取父类默认值的相反值
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }
    /**
     * Returning true lets the bar highlight the item; returning false leaves the old highlight.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id =item.itemId
        //对登录状态进行判断
        if(AppGlobal.SlipcaseGlobal().getUserAccessToken()==null){
            // Rapid repeated taps are dropped so verification or login is not launched twice.
            if(ClickHelper.isFastClick()){
                return false
            }
            if(id == R.id.nav_home){
                mViewBinding!!.navPager.setCurrentItem(0,false)
            }
            if(id != R.id.nav_home && !EquipmentUtil.hasSimCard(context = getActivityContext())){
                NAV.openWithTransition(ActivityManager.getTopActivity(), "/login/SlipcaseLoginActivity", R.anim.left_in_activity, 0)
            }else if(R.id.nav_home != id){
                startUmVerify()
                mViewBinding!!.navPager.setCurrentItem(0,false)
            }
            return false
        }
        // Logged-in branch, which maps each menu id to the fixed pager index from initData.
        when (id) {
            R.id.nav_home -> {
                mViewBinding!!.navPager.setCurrentItem(0, false)
                return true
            }
            R.id.nav_recovery -> {
                mViewBinding!!.navPager.setCurrentItem(1, false)
                return true
            }
            R.id.nav_note -> {
                mViewBinding!!.navPager.setCurrentItem(2, false)
                return true
            }
            R.id.nav_shopping_cart -> {
                mViewBinding!!.navPager.setCurrentItem(3, false)
                return true
            }
            R.id.nav_mine -> {
                mViewBinding!!.navPager.setCurrentItem(4, false)
                return true
            }
            else -> return false
        }
    }

    /**
     * Switches pages directly without the login check, so callers decide whether a guest may see
     * the target tab.
     */
    fun selectTab(index: Int) {
        mViewBinding!!.navPager.setCurrentItem(index, false)
    }
    /**
     * Any verification failure falls back to the full login screen.
     */
    override fun onVerifyError(erroMsg: String?) {
        NAV.openWithTransition(ActivityManager.getTopActivity(), "/login/SlipcaseLoginActivity", R.anim.left_in_activity, 0)
    }
    /**
     * disableLongClickToast walks this list by index, so its size sets how many nav items it
     * touches.
     */
    private val navItemIds = mutableListOf<Int>()
    override fun initView() {
        mutableListOf(R.id.nav_home, R.id.nav_recovery, R.id.nav_note, R.id.nav_shopping_cart, R.id.nav_mine)
        disableLongClickToast(mViewBinding!!.bvMainNavigation, navItemIds)
        BottomNavigationViewHelper.configure(mViewBinding!!.bvMainNavigation)
        val menu = mViewBinding!!.bvMainNavigation.menu
        // Consuming every item's long press (returning true) keeps the default long-press tooltip
        // from appearing.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Item views carry the menu item's id, which is why findViewById finds them. The cast
            // throws if a view of another type holds that id.
            val view = findViewById<View>(item.itemId) as BottomNavigationItemView
            view.setOnLongClickListener {
                true
            }
        }
        //初始化徽章
        cartBadge =mViewBinding!!.bvMainNavigation.getOrCreateBadge(R.id.nav_shopping_cart)
        // 5 dp is converted to pixels for the current density; at density 2.0 that is 10 px.
        cartBadge!!.setVerticalOffset(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, ResLoaderUtils.getResources().displayMetrics).toInt())
        cartBadge!!.setBackgroundColor(Color.parseColor("#ffff4444"))
        // Hidden until an event with a positive count arrives.
        cartBadge!!.setVisible(false)
        mineBadge =mViewBinding!!.bvMainNavigation.getOrCreateBadge(R.id.nav_mine)
        mineBadge!!.setVerticalOffset(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, ResLoaderUtils.getResources().displayMetrics).toInt())
        mineBadge!!.setVisible(false)
        // Runs last because the guide highlights item views that must already exist in the layout.
        initNewbieGuide()
    }

    override fun onVerifyToken(token: String?) {
        // Hands the verification token to the presenter to log in.
        presenter!!.loginWithToken(token)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks Bugly's Beta module for an upgrade check on every creation, then reports the app
        // start to Umeng push.
        Beta.checkUpgrade(false, false)
        PushAgent.getInstance(this).onAppStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the adapter and the selection listener so the pager and the bar no longer hold
        // fragments or this activity after destroy.
        mViewBinding!!.navPager.adapter = null
        mViewBinding!!.bvMainNavigation.setOnNavigationItemSelectedListener(null)
    }

    override fun onError(msg: String?) {
        // A null message throws here. A message containing "未注册" is handled as
        // onDataReceived("1"), which takes the loginWithMobile branch.
        if (msg!!.contains("未注册")) {
            onDataReceived("1")
        }
    }

    override fun isEventBusEnabled() = true

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is RxDataEvent) {
            when (event.code) {
                // Codes 2 and 3 start this activity again and show tab 0.
                2, 3-> {
                    startActivity(Intent(this,SlipcaseMainActivity::class.java))
                    selectTab(0)
                }
                85 -> {
                    // The value must be numeric, or valueOf throws. For example, "3" shows 3 on
                    // the account badge, while "0" or a negative value hides it.
                    val mineCount = Integer.valueOf(event.value)
                    mineBadge!!.setNumber(mineCount)
                    mineBadge!!.setVisible(true)
                    if(mineCount<=0){
                        mineBadge!!.setVisible(false)
                    }
                }
                86 -> {
                    // Same rule for the cart badge: a size of 0 or less hides it.
                    val size = Integer.valueOf(event.value)
                    cartBadge!!.setNumber(size)
                    cartBadge!!.setVisible(true)
                    if(size<=0){
                        cartBadge!!.setVisible(false)
                    }
                }
                22002->{
                    selectTab(1)
                }
                22004->{
                    startActivity(Intent(this,SlipcaseMainActivity::class.java))
                    selectTab(1)
                    // After switching to tab 1, posts code 22005 with an empty value for other
                    // listeners.
                    EventBusUtils.post(RxDataEvent(22005, ""))
                }
            }
        }else if (event is EventMessage<*>) {
            if (event.code == 2003) {
                // Setting selectedItemId goes through onNavigationItemSelected, so the login check
                // still applies.
                mViewBinding!!.bvMainNavigation.selectedItemId = R.id.nav_home
            }else if(event.code==2004){
                startUmVerify()
            }
        }
    }

    /**
     * Restores a consistent tab when the activity is reused. A guest away from home is sent to
     * login or verification; a logged-in user gets the nav item that matches the current page.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val currentItem = mViewBinding!!.navPager.currentItem
        // Returns early when the pager reports -1.
        if (currentItem == -1) {
            return
        }
        if(AppGlobal.SlipcaseGlobal().getUserAccessToken()==null){
            if(currentItem != 0){
                if(!EquipmentUtil.hasSimCard(context = getActivityContext())){
                    NAV.openWithTransition(ActivityManager.getTopActivity(), "/login/SlipcaseLoginActivity", R.anim.left_in_activity, 0)
                }else{
                    startUmVerify()
                    // Selecting home through the bar runs onNavigationItemSelected's guest branch,
                    // which moves the pager back to 0.
                    mViewBinding!!.bvMainNavigation.selectedItemId = R.id.nav_home
                }
            }
        }else{
            // Uses the default smooth scroll, unlike the other page switches in this class.
            mViewBinding!!.navPager.setCurrentItem(currentItem)
            when (currentItem) {
                0 -> mViewBinding!!.bvMainNavigation.selectedItemId = R.id.nav_home
                1 -> mViewBinding!!.bvMainNavigation.selectedItemId = R.id.nav_recovery
                2 -> mViewBinding!!.bvMainNavigation.selectedItemId = R.id.nav_note
                3 -> mViewBinding!!.bvMainNavigation.selectedItemId = R.id.nav_shopping_cart
                4 -> mViewBinding!!.bvMainNavigation.selectedItemId = R.id.nav_mine
            }
        }

    }

    override fun onReceiveStickyEvent(event: Any?) {
        super.onReceiveStickyEvent(event)
    }

    override fun onResume() {
        super.onResume()
    }

    // 取父类默认值的相反值
    override fun isTitleBarEnabled(): Boolean {
        return !super.isTitleBarEnabled()
    }

    override fun onDataReceived(data: String) {
        // Any string with a '0' opens the restore dialog, so "10" counts as well; "1" goes
        // straight to login by mobile.
        if(data.contains("0")){
            MessageDialog.Builder(getContext())
                .setTitle("恢复账号数据")
                .setMessage("该账号已被注销，若找回数据请点击“确定”即可恢复账号数据")
                .setConfirm(R.string.common_confirm)
                .setAutoDismiss(true)
                .setListener(object : MessageDialog.OnListener {
                    override fun onCancel(dialog: BaseDialog) {
                        dialog.dismiss()
                    }
                    override fun onConfirm(dialog: BaseDialog) {
                        // Confirming asks the presenter to restore data for the stored number.
                        // Auto-dismiss closes the dialog.
                        presenter!!.restoreData(loginPhone)
                    }
                }).show()
        }else{
            presenter!!.loginWithMobile(loginPhone)
        }

    }

    fun getTitleBackGround(): Int {
        // Always returns 0.
        return 0
    }

    override fun onDataRestored() {
    }

    private fun startUmVerify(){
        UmVerifyImp.getInstance().setContext(getActivityContext())
        // The listener is set after startLogin, so onVerifyToken and onVerifyError reach this
        // activity only once setListener has run.
        UmVerifyImp.getInstance().startLogin()
        UmVerifyImp.getInstance().setListener(this@SlipcaseMainActivity)
    }
    private fun initBugly() {
        // Initialises Bugly with the configured channel and the debug flag from AppConfig.
        Bugly.init(
            this,
            AppGlobal.SlipcaseGlobal.SDKKeyConfig().getAppChannel(),
            AppConfig.isDebug()
        )
    }

    private fun initMeiqia(context: Context) {
        // Initialises Meiqia with a key and logs the result, then turns debug mode off and opens
        // the Meiqia service.
        MQConfig.init(context, "YOUR_MEIQIA_APP_KEY", object :
            OnInitCallback {
            override fun onSuccess(clientId: String) {
                PsqLogUtil.log("MQ", "初始化成功：$clientId")
            }

            override fun onFailure(code: Int, message: String) {
                PsqLogUtil.log("MQ", "初始化失败：$message")
            }
        })
        MQManager.setDebugMode(false)
        MQManager.getInstance(context).openMeiqiaService()
    }
    private fun initUmeng(): String {
        val context = ContextProvider.getInstance()
        // Initialises Umeng with the app key, the "android" channel, the phone device type and the
        // secret. The fixed string it returns is a log line.
        UMConfigure.init(
            context.context,
            AppGlobal.SlipcaseGlobal.SDKKeyConfig().getSdkAppKey(), "android",
            UMConfigure.DEVICE_TYPE_PHONE, AppGlobal.SlipcaseGlobal.SDKKeyConfig().getSecretKey()
        )
        return "UMENG -->> init UMENG"
    }


    /**
     * 权限请求
     */
    private fun requestStoragePermission() {
        // Requests only external storage, with rationale text and an icon. All four callbacks are
        // empty, so the outcome changes nothing here.
        val permissions: MutableList<PermissionItem> = java.util.ArrayList()
        permissions.add(
            PermissionItem(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "储存权限\n实现图片或音视频的缓存和使用，降低流量消耗",
                R.drawable.permission_ic_storage
            )
        )
        HiPermission.create(this)
            .permissions(permissions)
            .checkMutiPermission(object : PermissionCallback {
                override fun onClose() {
                }

                override fun onFinish() {
                }

                override fun onDeny(
                    permission: String,
                    position: Int
                ) {
                }

                override fun onGuarantee(
                    permission: String,
                    position: Int
                ) {
                }
            })
    }

    private fun initNewbieGuide() {
        // The label "nav" identifies this guide to NewbieGuide. Three pages highlight the home,
        // recovery and note items in that order.
        val builder = NewbieGuide.with(this).setLabel("nav")
        builder.addGuidePage(
            GuidePage
                .newInstance()
                .addHighLight(
                    findViewById<BottomNavigationItemView>(R.id.nav_home),
                    RelativeGuide(R.layout.common_guide_slipcase_home, 48, 10)
                ))
            .addGuidePage(
            GuidePage
                .newInstance()
                .addHighLight(
                    findViewById<BottomNavigationItemView>(R.id.nav_recovery),
                    RelativeGuide(R.layout.common_guide_slipcase_recovery, 48, 10)
                ).setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                    override fun onLayoutInflated(
                        view: View?,
                        controller: Controller?
                    ) {
                        // Tip text uses a font loaded from assets. createFromAsset throws if the
                        // file is absent, and the !! throws on a null view.
                        val introTv = view!!.findViewById<AppCompatTextView>(R.id.tv_tip_content)
                        introTv.typeface = Typeface.createFromAsset(
                            assets,
                            "fonts/FenPinYinTi-2.ttf"
                        )
                    }
                })
            ).addGuidePage(
            GuidePage
                .newInstance()
                .addHighLight(
                    findViewById<BottomNavigationItemView>(R.id.nav_note),
                    RelativeGuide(R.layout.common_guide_slipcase_note, 48, 10)
                ).setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                    override fun onLayoutInflated(
                        view: View?,
                        controller: Controller?
                    ) {
                        val introTv = view!!.findViewById<AppCompatTextView>(R.id.tv_tip_content)
                        introTv.typeface = Typeface.createFromAsset(
                            assets,
                            "fonts/FenPinYinTi-2.ttf"
                        )
                    }
                })
            ).show()
    }

    companion object {
        /**
         * Assumes child 0 of the bar is the menu view and that its i-th child holds a view with
         * ids[i]. The ids must follow menu order and be no more than the item count, or getChildAt
         * returns null and the call throws.
         */
        fun disableLongClickToast(
            bottomNavigationView: BottomNavigationView,
            ids: List<Int>
        ) {
            val menuView = bottomNavigationView.getChildAt(0) as ViewGroup
            repeat(ids.size) {
                val imageView = menuView.getChildAt(it)
                    .findViewById<View>(ids[it])
                imageView.setOnLongClickListener {
                    true
                }
            }
        }
    }

}
