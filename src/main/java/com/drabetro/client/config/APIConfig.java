/*
 * Holds the client's server endpoint paths as string constants, each a relative path with no
 * scheme or host. Most sit under the /peony root with a v1 or v3 version segment, the two /guzzle
 * groups use their own prefixes, and a few endpoints use other roots entirely. The package-private
 * prefixes apiVer, apiNewVer, apiOAVer and apiMPVer are concatenated into many constants, while
 * others spell the same prefix out as a literal. Every field is a compile-time constant, so its
 * value is copied into each class that reads it, and those classes must be recompiled after a
 * change here.
 */
package com.drabetro.client.config;

public class APIConfig {
    /**
     * In this class only API_TIME_LINE_CHECK is built from this prefix; the other v1 constants
     * repeat the same text literally and would not follow a change to it.
     */
    static final String apiVer = "/peony/v1";

    public static final String API_TASK_CENTER = "/peony/v1/taskcenter";//我的  活跃任务列表信息

    /**
     * The account sub-paths below (logout, password/find, cancel, third/bind) extend this path but
     * are written out in full, so moving this one does not move them.
     */
    public static final String API_ACCOUNT = "/peony/v1/account";//登页登录 全部第三方获取信息请求路径
    public static final String API_LOGIN_OUT = "/peony/v1/account/logout";//登页登出
    public static final String API_FIND_PASSWORD = "/peony/v1/account/password/find";//修改密码
    public static final String API_SEND_SMS_CODE = "/peony/v1/vcode";//发送短信验证码
    public static final String API_GRADE = "/peony/v1/mydegree";  // 我的等级
    public static final String API_INTEGRAL = "/peony/v1/taskcenter/integral";  // 我的积分
    public static final String API_INTEGRAL_DETAILED = "/peony/v1/taskcenter/integrallog";  // 积分明细

    public static final String API_CANCEL_ACCOUNT = "/peony/v1/account/cancel";//账号注销
    public static final String API_BIND_PHONE = "/peony/v1/account/third/bind"; //绑定手机号
    public static final String API_SEND_SMS_AUTH = "/peony/v1/auth"; //获取图形验证码

    public static final String API_REPORT = "/peony/v1/system/report"; //内容举报原因提交
    public static final String API_REPORT_TYPE_LIST = "/peony/v1/system/report/groups"; //举报类型列表
    /**
     * Used for both subscribing and unsubscribing per its note, so the path alone does not say
     * which action is taken.
     */
    public static final String API_SUBSCRIBE = "/peony/v1/subscribe"; //取消关注 / 关注专栏
    public static final String API_COMMENT = "/peony/v1/comment";
    public static final String API_START_AD = "/peony/v1/ad"; //app启动广告
    public static final String API_POSTER_SYSTEM = "/peony/v1/ad/system";
    public static final String API_HOT_WORD = "/peony/v1/search/hot-words"; //热词
    public static final String API_SEARCH = "/peony/v1/search"; //搜索
    public static final String API_LIKE = "/peony/v1/star";
    public static final String API_COLLECT = "/peony/v1/collection"; //收藏
    public static final String API_POSTER = "/peony/v1/poster";  //内容海报
    /**
     * Uses its own /poster/v1/api root instead of /peony, so it is not affected by any change to
     * the /peony prefixes.
     */
    public static final String API_POSTER_STAT = "/poster/v1/api/poster/stat";  //海报统计
    /**
     * Written as a literal v3 path although it equals apiNewVer + "/contents/related"; it would
     * not follow a change to apiNewVer.
     */
    public static final String API_CONTENTS_RELATED = "/peony/v3/contents/related";//相关推荐
    public static final String API_MENU_LIST = "/peony/v1/group"; //获取 列表
    public static final String API_NEWS_LIST = "/peony/v1/content"; //获取 列表
    /**
     * Holds exactly the same string as API_COLLECT, and the next line matches API_SUBSCRIBE; they
     * are separate constants, so editing one of a pair leaves the other unchanged.
     */
    public static final String API_NEWS_LIST_COLLECT = "/peony/v1/collection";
    public static final String API_NEWS_LIST_SUBSCRIBE = "/peony/v1/subscribe";
    public static final String API_SHARE = "/peony/v1/share";
    public static final String API_UPDATE_APK = "/peony/v1/system/version"; //版本更新
    public static final String API_SYSTEM_AGREEMENT = "/peony/v1/system/person"; //系统协议


    /**
     * Must stay declared above its first use: Java rejects a static initializer that reads a
     * later-declared static field by simple name, even when that field is a constant.
     */
    static final String apiNewVer = "/peony/v3";
    /**
     * These three stay under the v1 literal even though they sit in the v3 block.
     */
    public static final String API_ACCOUNT_NNIA_AUTHENTICATE = "/peony/v1/nnia/authenticate";
    public static final String API_ACCOUNT_TEMPORARY_AUTH_CODE = "/peony/v1/eqxiu/temporary/auth/code";
    public static final String API_SYSTEM_THIRD_LOGIN = "/peony/v1/account/third/login";
    public static final String API_SUB_SITE_GROUP = apiNewVer + "/subsite/groups";
    public static final String API_NEWS_LIST_HISTORY = apiNewVer + "/visit/history";
    public static final String API_START_AD_GROUP = apiNewVer + "/ad";
    public static final String API_START_AD_GROUP_STAT = apiNewVer + "/ad/stat";  //开屏广告上报
    /**
     * Ends with a slash so an appended value becomes the next path segment, for example
     * API_NEWS_DETAIL_PRELOAD + "42" gives /peony/v3/canna/post/42.
     */
    public static final String API_NEWS_DETAIL_PRELOAD = apiNewVer + "/canna/post/";  //内容详情
    public static final String API_USER_RELATED = apiNewVer + "/content"; //专栏详情 查看相关推荐
    /**
     * Built from apiVer, so this check lives under /peony/v1 while the timeline list on the next
     * line is under /peony/v3; the two prefixes differ on purpose of the code and must be kept as
     * they are.
     */
    public static final String API_TIME_LINE_CHECK = apiVer + "/content/timeline/check";  //时间轴检测是否有最新专题
    /**
     * This and the two LBS paths below end with a slash, so a value appended to them joins as its
     * own segment, for example API_LBS_LIST + "x" gives /peony/v3/lbs/x.
     */
    public static final String API_TIME_LINE_LIST = apiNewVer + "/content/timeline/";  //时间轴专题列表
    public static final String API_LBS_LIST = apiNewVer + "/lbs/"; //lbs列表
    public static final String API_LBS_WEATHER = apiNewVer + "/lbs_weather/"; //天气
    public static final String API_PERSONAL_COLLECTION = apiNewVer + "/personal-collection"; //文章收藏
    public static final String API_NEWS_PB_VOICE = apiNewVer + "/article/pb_voice/"; //新闻音频
    public static final String API_PUSH_TASK = "/peony/v1/taskcenter/openpush"; //打开推送奖励
    public static final String API_SIGN_IN = "/peony/v1/taskcenter/signin";    // 签到任务
    public static final String API_SECTION_SORT = "/peony/v1/section/sort";    //栏目排序接口
    public static final String API_APPLET_INFO = apiNewVer + "/applet/info";    //小程序信息
    public static final String API_MESSAGE_CENTER = apiNewVer + "/msg_center/list";  //消息中心
    public static final String API_MESSAGE_FANS = apiNewVer + "/user/my_followers";  //我的粉丝
    public static final String API_MESSAGE_SINGLE_READ = apiNewVer + "/msg_center/read";  //消息设置单条已读
    public static final String API_MESSAGE_ALL_READ = apiNewVer + "/msg_center/read/all";  //消息设置全部已读
    public static final String API_CHECK_MESSAGE_NEW = apiNewVer + "/msg_center/check/new";  //检测是否有新信息
    /**
     * Same suffix as API_FIND_PASSWORD but under v3 instead of v1, so the two constants resolve to
     * different paths.
     */
    public static final String API_CHANGE_PASSWORD = apiNewVer + "/account/password/find";  //修改密码
    public static final String API_VERIFY_CODE = apiNewVer + "/account/password/find/verify";  //校验验证码
    /**
     * Uses the /form/v1 root rather than /peony.
     */
    public static final String API_FORM_SIGN_LIST = "/form/v1/mobile/form/sign_list";
    public static final String API_SYSTEM_LOGIN_SETTING = "/peony/v1/system/loginsetting"; //第三方登录设置信息


    //视听公共
    public static final String API_AUDIO_ALBUM_LIST = apiNewVer + "/album/tracks/audio";  //专辑列表
    public static final String API_VIDEO_ALBUM_LIST = apiNewVer + "/album/tracks/video";  //专辑列表
    public static final String API_VIDEO_ALBUM_DETAIL = apiNewVer + "/album/video";  //专辑详情
    public static final String API_AUDIO_ALBUM_DETAIL = apiNewVer + "/album/audio";  //专辑详情
    public static final String API_VIDEO_FROM_ALBUM = apiNewVer + "/albums/relates";  //视频从属专辑列表

    /**
     * The resulting path carries a version segment twice, once for /peony and once after oppoz.
     */
    public static final String API_PLAY_BILL = "/peony/v1/oppoz/v1/playbill";//视听播放取流
    public static final String API_PLAY_BILL_COPYRIGHT = "/peony/v1/oppoz/v1/copyright";  //视频Drm版权


    /**
     * Has its own root with no version segment.
     */
    public static final String API_LIVE_SEARCH = "/polyv/channel/search"; //直播搜索
    public static final String API_LIVE_LIST = apiNewVer + "/ilive/list";  //正在直播列表数据
    public static final String API_LIVE_HOME = apiNewVer + "/ilive/homepage";  //直播主界面
    public static final String API_LIVE_BOOKING_LIST = apiNewVer + "/booking_list";  //我的预约列表
    public static final String API_LIVE_BOOKING = apiNewVer + "/booking";  //预约
    public static final String API_LIVE_UN_BOOKING = apiNewVer + "/un_booking";  //取消预约
    public static final String API_LIVE_DETAIL_TOKEN = apiNewVer + "/ilive/login";  //获取直播权限
    public static final String API_LIVE_LOGOUT = apiNewVer + "/ilive/logout";  //注销游客
    /**
     * Resolves to the same string as API_LOCAL_LIVE_CHAT further down.
     */
    public static final String API_LIVE_CHAT_COMMENT = apiNewVer + "/live/chat";   //根据lid获取该直播的实时聊天内容

    public static final String API_LOCAL_LIVE_HOME = apiNewVer + "/local_live/homepage";  //直播主界面
    public static final String API_LOCAL_LIVE_INFO = apiNewVer + "/live/info";  //直播信息
    public static final String API_LOCAL_LIVE_ROOM = apiNewVer + "/live/room";
    public static final String API_LOCAL_LIVE_CHAT = apiNewVer + "/live/chat";  //聊天室
    public static final String API_LOCAL_LIVE_LIST = apiNewVer + "/local_live/list";  //预告直播界面

    //政务接口
    static final String apiOAVer = "/guzzle/v3";
    /**
     * Prefix for every constant in both /guzzle v1 groups; apiOAVer, declared just above, is the
     * v3 prefix for the homepage, matrix and recommendation paths.
     */
    static final String apiMPVer = "/guzzle/v1";
    /**
     * Identical to API_BLOG_DETAIL, so a change to one leaves the other pointing at the old path.
     */
    public static final String API_MP_NEWS_LIST = apiMPVer + "/content";  //内容列表接口
    public static final String API_MP_SEARCH = apiMPVer + "/search";  //搜索
    public static final String API_MP_LIKE = apiMPVer + "/star";  //点赞
    public static final String API_MP_COLLECT = apiMPVer + "/collection";  //收藏
    public static final String API_MP_COMMENT = apiMPVer + "/comment";  //评论
    public static final String API_MP_REPORT = apiMPVer + "/system/report"; //内容举报原因提交
    public static final String API_MESSAGE = apiMPVer + "/message"; //我的订阅消息
    public static final String API_MESSAGE_MY_COMMENT = apiMPVer + "/message/comment"; //我的评论消息
    public static final String API_MP_POSTER = apiMPVer + "/poster";  //海报
    /**
     * Same suffix as API_VIDEO_VIEWING but under /guzzle/v1, so the two reading-task paths go to
     * different roots.
     */
    public static final String API_MP_VIDEO_VIEWING = apiMPVer + "/taskcenter/read";  //阅读任务
    public static final String API_MP_SHARE = apiMPVer + "/share";

    public static final String API_OA_HOMEPAGE = apiOAVer + "/homepage";
    public static final String API_OA_CONTENTS_RELATED2 = apiOAVer + "/content/related";//内容相关推荐
    public static final String API_OA_MATRIX = apiOAVer + "/matrix";//矩阵首页
    public static final String API_OA_LABEL_LIST = apiOAVer + "/label_list";//分类标签列表
    public static final String API_OA_RECOMMEND_ACCOUNTS = apiOAVer + "/recommend/accounts";//热门账号


    //政务接口
    public static final String API_MY_BLOG_CONTENT = apiMPVer + "/mp/content";
    public static final String API_BLOG_CATEGORY = apiMPVer + "/mp/catalog";
    public static final String API_BLOG_DETAIL = apiMPVer + "/content";
    public static final String API_BLOG_ATTENTION_LIST = apiMPVer + "/mp";
    public static final String API_BLOG_MAIN_INFO = apiMPVer + "/mp/info";
    public static final String API_BLOG_FOLLOW = apiMPVer + "/mp/follow";
    public static final String API_BLOG_ATTENTION_STATE = apiMPVer + "/mp/is_followed";
    public static final String API_BLOG_STATS = apiMPVer + "/stats";
    public static final String API_BLOG_ONE_KEY_FOLLOWS = apiMPVer + "/mp/follows";
    public static final String API_TASK_LIST = apiMPVer + "/mp/followlist";
    public static final String API_OA_MP_REGION = apiMPVer + "/mp/region";

    /**
     * Despite the OA prefix in its name this one is under /guzzle/v1 and the next one is under
     * /peony/v3; both end with a slash so an appended value joins as a segment.
     */
    public static final String API_OA_NEWS_PB_VOICE = apiMPVer + "/article/pb_voice/"; //新闻音频
    public static final String API_OA_NEWS_DETAIL_PRELOAD = apiNewVer + "/canna/mp/";  //内容详情预请求

    //爆料接口
    public static final String API_REPORT_SEARCH = apiNewVer + "/clue_report/search";//搜索接口
    public static final String API_REPORT_TOPICS = apiNewVer + "/clue_report/topics";//话题列表
    public static final String API_REPORT_TOPIC_DETAIL = apiNewVer + "/clue_report/topic";//话题详情
    public static final String API_REPORT_HOMEPAGE = apiNewVer + "/clue_report/homepage";//爆料首页
    /**
     * This and the next constant hold the same path, as do API_REPORT_USER and
     * API_REPORT_AT_TA_LIST.
     */
    public static final String API_REPORT_COLLECT = apiNewVer + "/clue_report/collection";//收藏
    public static final String API_REPORT_COLLECT_LIST = apiNewVer + "/clue_report/collection";//收藏列表
    /**
     * Leaves the clue_report segment and points at /peony/v3/user_follow.
     */
    public static final String API_REPORT_FOLLOW = apiNewVer + "/user_follow";//关注
    public static final String API_REPORT_POSTER = apiNewVer + "/clue_report/poster";//海报
    public static final String API_REPORT_USER = apiNewVer + "/clue_report/user";//TA的爆料接口
    public static final String API_REPORT_AT_TA_LIST = apiNewVer + "/clue_report/user";//TA的爆料列表
    public static final String API_REPORT_RELEASE = apiNewVer + "/clue_report/pub";//发布爆料接口
    public static final String API_REPORT_RELEASE_EDIT = apiNewVer + "/clue_report/edit";//编辑爆料接口
    /**
     * Extends the path of API_COURSE_ENTRY_DETAIL with /class but is spelled out separately in
     * this group.
     */
    public static final String API_REPORT_COURSE_PROGRESS = apiNewVer + "/course/entry/class"; // 课程内容学习进度
    public static final String API_REPORT_CLASSIFY_LIST = apiNewVer + "/clue_report/classify";//分类列表接口
    public static final String API_REPORT_LABEL_LIST = apiNewVer + "/clue_report/channel_clues";//标签列表接口
    public static final String API_REPORT_JOURNALISTS = apiNewVer + "/clue_report/journalists";//记者列表接口
    /**
     * These three resolve to the bare /peony/v3/clue_report path, so any difference between those
     * requests cannot come from the path constant itself.
     */
    public static final String API_REPORT_DELETE = apiNewVer + "/clue_report";//删除爆料
    public static final String API_REPORT_DETAIL = apiNewVer + "/clue_report";//爆料详情
    public static final String API_REPORT_REPLY_CONTACT = apiNewVer + "/clue_report";//回复联系
    public static final String API_REPORT_DISCLAIMER = apiNewVer + "/clue_report/agreements/disclaimer";//免责声明
    public static final String API_REPORT_CLASSIFIES = apiNewVer + "/clue_report/classifies";//分类列表接口


    //直播、阅读任务
    public static final String API_LIVE_VIEWING = "/peony/v1/taskcenter/live";
    /**
     * Written as a v1 literal rather than built from apiVer.
     */
    public static final String API_VIDEO_VIEWING = "/peony/v1/taskcenter/read";

    //课程接口
    public static final String API_COURSE_LEARNING_CENTER = apiNewVer + "/course/learningcenter";  //进入课程学习中心
    public static final String API_COURSE_ENTRY_DETAIL = apiNewVer + "/course/entry"; //课程信息和报名信息接口
    public static final String API_COURSE_JOIN = apiNewVer + "/course/entry/participate"; // 加入课程学习

    //投票
    public static final String API_VOTES = "/yucca/open/v1/votes";
}
