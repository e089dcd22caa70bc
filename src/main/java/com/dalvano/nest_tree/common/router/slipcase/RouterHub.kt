/*
 * Route path constants for the slipcase module, one nested object per feature area. Only
 * MainRouter is prefixed with modulePath, giving /slipcase/main/SlipcaseMainActivity; every other
 * group starts from its own root, so its paths look like /home/SlipcaseHomeFragment with no module
 * segment. All values are compile-time constants built by string templates, so changing a basePath
 * changes every path in that group.
 */
package com.dalvano.nest_tree.common.router.slipcase

/**
 * SlipCase模块ARouter
 */
object RouterHub {
    const val moduleName = "slipcase"
    const val modulePath = "/$moduleName/"

    object MainRouter{
        const val basePath = modulePath+"main/"
        const val mainActivityPath="${basePath}SlipcaseMainActivity"//主页面
    }

    /**
     * Page paths are basePath plus a page name, e.g. /home/ShareActivity; the service path below
     * goes through providerPath instead.
     */
    object HomeRouter{
        const val basePath = "/home/"
        const val homeFragmentPath="${basePath}SlipcaseHomeFragment"//主页面-首页Fragment
        const val bookDetailActivityPath = "${basePath}BookDetailActicity"//书籍详情页面
        const val pinBookDetailActivityPath = "${basePath}PinBookDetailActivity"//拼单书籍详情页面
        const val sellBookActivityPath = "${basePath}SellBookActivity"//二手书交易区
        const val shareActivityPath = "${basePath}ShareActivity"//分享
        const val webViewActivityPath = "${basePath}webViewActivity"//网页

        //服务
        const val providerPath="${basePath}/provider/"
        /**
         * Service path is providerPath followed by the implementation name, two template levels
         * above basePath.
         */
        const val hotSearchServiceImplPath="${providerPath}HomeHotSearchServiceImpl"//服务
    }

    /**
     * Login page path resolves to /login/SlipcaseLoginActivity.
     */
    object LoginRouter{
        const val basePath = "/login/"
        const val loginActivityPath="${basePath}SlipcaseLoginActivity"//登录页面
    }
    object GroupRouter{
        const val basePath = "/group/"
        const val groupListActivityPath="${basePath}GroupListActivity"//团购列表
    }

    /**
     * Recovery pages and the two rules fragments share one root, e.g.
     * /recovery/BookRecoveryActivity.
     */
    object RecoveryRouter{
        const val basePath = "/recovery/"
        const val recoveryFragmentPath="${basePath}SlipcaseRecoveryFragment"//主页面-回收页面Fragment
        const val commonProblemActivityPath="${basePath}CommonProblemActivity"//回收-常见问题
        const val bookRulesFragmentPath="${basePath}BookRulesFragment"//回收-规则-图书回收规范
        const val recyclingRulesFragmentPath="${basePath}RecyclingRulesFragment"//回收-规则-资源回收规范
        const val bookRecoveryActivityPath="${basePath}BookRecoveryActivity"//回收-图书回收
        const val orderSureBookRecoveryActivityPath="${basePath}OrderSureBookRecoveryActivity"//回收-图书回收确认订单
    }

    /**
     * Cart, order and payment pages share one root, e.g. /shoppingcart/PayResultActivity.
     */
    object ShoppingCartRouter{
        const val basePath = "/shoppingcart/"
        const val cartFragmentPath="${basePath}SlipcaseShoppingCartFragment"//主页面-购物车页面Fragment
        const val myCartFragmentPath="${basePath}MyCartFragment"//主页面-我的购物车页面Fragment
        const val sureOrderActivityPath="${basePath}SureOrderActivity"//购物车-确认订单
        const val surePinOrderActivityPath="${basePath}SurePinOrderActivity"//拼单-确认订单
        const val payOrderActivityPath="${basePath}PayOrderActivity"//购物车-支付订单
        const val payResultActivityPath="${basePath}PayResultActivity"//购物车-支付结果
        const val myCartActivityPath="${basePath}MyCartActivity"//我的购物车
    }

    /**
     * Root /mine/ equals the chart module's MineRouter root, though the page names differ:
     * /mine/SlipcaseMineFragment here versus /mine/MineFragment there.
     */
    object MineRouter{
        const val basePath = "/mine/"
        const val mineFragmentPath="${basePath}SlipcaseMineFragment"//主页面-我的fragment
        const val settingActivityPath="${basePath}SettingActivity"//我的-设置
        const val aboutApActivityPath="${basePath}AboutApActivity"//我的-关于

        const val myRecoveryActivityPath="${basePath}MyRecoveryActivity"//我的回收页面
        const val myCollectionActivityPath="${basePath}MyCollectionActivity"//我的收藏页面
        const val myWalletActivityPath="${basePath}MyWalletActivity"//我的钱包页面

        const val pastPushActivityPath="${basePath}PastPushActivity"//往期推送

        const val myBuyActivityPath="${basePath}MyBuyActivity"//我买的
        const val addressReceivingGoodsActivityPath="${basePath}AddressReceivingGoodsActivity"//我收的货地址
        const val setNickNameActivityPath="${basePath}SetNickNameActivity"//修改昵称


        const val lookPhotoActivityPath="${basePath}LookPhotoActivity"//查看头像
        const val accountBindingActivityPath="${basePath}AccountBindingActivity"//设置-账号绑定
        const val accountSecurityActivityPath="${basePath}AccountSecurityActivity"//设置-账号安全
        const val accountRemoveActivityPath="${basePath}AccountRemoveActivity"//设置-账号注销
        const val genderActivityPath="${basePath}GenderActivity"//设置-性别设置
        const val orderDetailBookRecoveryActivityPath="${basePath}OrderDetailBookRecoveryActivity"//设置-回收订单详情
        const val orderDetailBuyActivityPath="${basePath}OrderDetailBuyActivity"//设置-购买订单详情
    }

    /**
     * Root /note/ is also the first segment of the note module's modulePath, so
     * /note/SlipcaseNoteFragment and /note/main/NoteMainActivity share it.
     */
    object NoteRouter{
        const val basePath = "/note/"
        const val noteFragmentPath = "${basePath}SlipcaseNoteFragment"
    }

    object AddNoteRouter{
        const val basePath = "/add_note/"
        const val addNoteActivityPath="${basePath}AddNoteActivity"//添加笔记
        const val cameraActivityPath="${basePath}CameraActivity"//自定义相机
        const val noteSearchActivityPath="${basePath}NoteSearchActivity"//笔记搜索
        const val noteBookManagerActivityPath="${basePath}NoteBookManagerActivity"//笔记本管理
        const val noteDetailActivityPath="${basePath}NoteDeatilActivity"//笔记详情页面
        const val scanningActivityPath="${basePath}ScanningActivity"//扫一扫

        //服务
        const val providerPath="${basePath}/provider/"
        /**
         * Built like hotSearchServiceImplPath, but from this group's own providerPath.
         */
        const val addNoteServiceImplPath="${providerPath}AddNoteServiceImpl"//服务
    }

    /**
     * browserActivityPath has the same value as the chart module's CommonRouter constant,
     * /common/CommonBrowserActivity; this group also adds a camera page.
     */
    object CommonRouter{
        const val basePath = "/common/"
        const val browserActivityPath="${basePath}CommonBrowserActivity"
        /**
         * Same page name as AddNoteRouter.cameraActivityPath but under /common/, so the two
         * constants resolve to different paths.
         */
        const val cameraActivityPath="${basePath}CameraActivity"
    }
}
