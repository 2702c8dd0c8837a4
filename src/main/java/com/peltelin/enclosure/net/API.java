/*
 * Builds the app's HTTP requests to the /sc-app backend and hands each one to the post method
 * inherited from MCBaseAPI. Every public method follows the same path: it creates a fresh
 * UrlParameters, sets a path, adds headers and fields, then calls post with the parameters and a
 * request number from whichAPI. The listener and response Type given to the constructor go to
 * MCBaseAPI. No method here returns a value. Almost every method adds an auth-token header from
 * the token field, which is read from shared preferences once when the object is built, plus a
 * terminal header of android. Several methods pass passwords through Tool.getMD5, and a few send a
 * JSON body or image files instead of form fields.
 */
package com.peltelin.enclosure.net;

import com.base.interfaces.SNRequestDataListener;
import com.base.net.http.MCBaseAPI;
import com.base.net.http.UrlParameters;
import com.base.util.Tool;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.model.Electron;
import com.peltelin.enclosure.model.MuteSave;
import com.peltelin.enclosure.model.UserInfo;
import com.peltelin.enclosure.utils.MySharedPreferences;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Methods share no mutable state: each call builds its own UrlParameters and discards it after
 * post. The only instance data is what the field initialisers set up when the object is created.
 */
public class API extends MCBaseAPI{

	/**
	 * Only forwards the listener and response Type to MCBaseAPI. Java runs the field initialisers
	 * for token and user after this super call returns, so both are filled before any request
	 * method can be called on the new object.
	 */
	public API(SNRequestDataListener dataListener,Type type) {
		super(dataListener,type);
	}

	/**
	 * 接口请求编号
	 */
	public class whichAPI {

		/**
		 * Base that every request number is offset from. Each constant is ONE plus an offset, so
		 * Login is 100000 + 1 = 100001 and isUse is 100000 + 276 = 100276. The offsets shown are
		 * all distinct, so no two requests hand the same number to post; keep them distinct when
		 * adding more.
		 */
		private static final int ONE = 100000;

		/**
		 * Each offset matches the number in the comment above the request method of the same name;
		 * for example homedata is ONE + 8 and its method is labelled 8. That makes it easy to go
		 * from a number received with a response back to the method that sent it.
		 */
		public static final int Login = ONE + 1;
		public static final int register = ONE + 2;
		public static final int forgetPassword = ONE + 3;
		public static final int isRegister = ONE + 4;
		public static final int sendCode = ONE + 5;
		public static final int wechatLogin = ONE + 6;
		public static final int wechatBind = ONE + 7;
		public static final int homedata = ONE + 8;
		public static final int homehotGood = ONE + 9;
		public static final int classification = ONE + 10;
		public static final int listGoodsByCategoryId = ONE + 11;
		public static final int getById = ONE + 12;
		public static final int addShopCart = ONE + 13;
		public static final int shopCart = ONE + 14;
		public static final int newList = ONE + 15;
		public static final int refreshToken = ONE + 16;
		public static final int collect = ONE + 17;
		public static final int newsinfo = ONE + 18;
		public static final int unCollect = ONE + 19;
		public static final int countUnReadMsg = ONE + 20;
		public static final int msgList = ONE + 21;
		public static final int deletmsg = ONE + 22;
		public static final int readMsg = ONE + 23;
		public static final int readAllMsg = ONE + 24;
		public static final int removeShop = ONE + 25;
		/**
		 * Offset 26 is not assigned, so removeShop is 100025 and updateAmount jumps to 100027. The
		 * constants that follow keep counting up from 28.
		 */
		public static final int updateAmount = ONE + 27;
		public static final int addressList = ONE + 28;
		public static final int addAddress = ONE + 29;
		public static final int updateAddress = ONE + 30;
		public static final int deleteAddress = ONE + 31;
		public static final int setChekAddress = ONE + 32;
		public static final int selectJF = ONE + 33;
		public static final int signInJF = ONE + 34;
		public static final int recordList = ONE + 35;
		public static final int recommendSchool = ONE + 36;
		public static final int schoolType = ONE + 37;
		public static final int personalName = ONE + 38;
		public static final int personalList = ONE + 39;
		public static final int promoteInfo = ONE + 40;
		public static final int promoteCollect = ONE + 41;
		public static final int promoteunCollect = ONE + 42;
		public static final int promoteStudy = ONE + 43;
		public static final int promoteSubscribe = ONE + 44;
		public static final int schoolList = ONE + 45;
		public static final int activitiesList = ONE + 46;
		public static final int selectInfo = ONE + 47;
		public static final int updateInfo = ONE + 48;
		public static final int headImgUpload = ONE + 49;
		public static final int studentList = ONE + 50;
		public static final int gradeSelect = ONE + 51;
		public static final int addStudent = ONE + 52;
		public static final int schoolList1 = ONE + 53;
		public static final int studentInfo = ONE + 54;
		public static final int updateStudent = ONE + 55;
		public static final int switchStudent = ONE + 56;
		public static final int deleteStudent = ONE + 57;
		public static final int updatePayPsw = ONE + 58;
		public static final int updateLogPsw = ONE + 59;
		public static final int msgPushSet = ONE + 60;
		public static final int feedBack = ONE + 61;
		public static final int getAddress = ONE + 62;
		public static final int schoolInfo = ONE + 63;
		public static final int schoolTrue = ONE + 64;
		public static final int schoolFalse = ONE + 65;
		/**
		 * homeschoolList posts to the same activities list path as activitiesList. Its own number
		 * is what tells the two calls apart once they are handed to post.
		 */
		public static final int homeschoolList = ONE + 66;
		public static final int activitiesLike = ONE + 67;
		public static final int activitiesShare = ONE + 68;
		public static final int activitiesInfo = ONE + 69;
		public static final int activitiesCollect = ONE + 70;
		public static final int activitiesUnCollect = ONE + 71;
		public static final int activitiesJoin = ONE + 72;
		public static final int actCustomerCollects = ONE + 73;
		public static final int promoteCustomerCollects = ONE + 74;
		public static final int schoolCollect = ONE + 75;
		public static final int orderList = ONE + 76;
		public static final int deleteOrder = ONE + 77;
		public static final int orderInfo = ONE + 78;
		public static final int refundUplod = ONE + 79;
		public static final int refundSave = ONE + 80;
		public static final int refundList = ONE + 81;
		public static final int refundInfo = ONE + 82;
		public static final int refundRemove = ONE + 83;
		public static final int docInfo = ONE + 84;
		public static final int sendpswcode = ONE + 85;
		public static final int homeNotifies = ONE + 86;
		public static final int listByParams = ONE + 87;
		public static final int cultural = ONE + 88;
		public static final int classListByParams = ONE + 89;
		public static final int recommendListByParams = ONE + 90;
		public static final int removeJoin = ONE + 91;
		public static final int sunFlowerListByParams = ONE + 92;
		public static final int sunFlowerCategory = ONE + 93;
		public static final int globalListByParams = ONE + 94;
		public static final int goodsCollect = ONE + 95;
		public static final int goodsmyCollect = ONE + 96;
		public static final int goodsunCollect = ONE + 97;
		public static final int myOrdercancel = ONE + 98;
		public static final int myOrderconfirm = ONE + 99;
		public static final int Ordercancel = ONE + 100;
		public static final int myOrderstatistics = ONE + 101;
		public static final int logistics = ONE + 102;
		public static final int payDirect = ONE + 103;
		public static final int payCart = ONE + 104;
		public static final int payOrder = ONE + 105;
		public static final int refundExpressNo = ONE + 106;
		public static final int version = ONE + 107;
		public static final int logOff = ONE + 108;
		public static final int diaryList = ONE + 109;
		public static final int heartList = ONE + 110;
		public static final int customerJoins = ONE + 111;
		public static final int categories = ONE + 112;
		public static final int diaryInfo = ONE + 113;
		public static final int diarycollect = ONE + 114;
		public static final int customerCollects = ONE + 115;
		public static final int joinsList = ONE + 116;
		public static final int onlineJoin = ONE + 117;
		public static final int activitiesUpload = ONE + 118;
		public static final int onlineVote = ONE + 119;
		public static final int onlineCustomerJoinInfo = ONE + 120;
		public static final int onlineRemoveJoin = ONE + 121;
		public static final int onlineCustomerRank = ONE + 122;
		public static final int onlineRanks = ONE + 123;
		public static final int dynamicCustomerJoins = ONE + 124;
		public static final int institutionList = ONE + 125;
		public static final int institutionInfo = ONE + 126;
		public static final int institutionCollect = ONE + 127;
		public static final int institutionCustomerCollects = ONE + 128;
		public static final int heartCategoryList = ONE + 129;
		public static final int heartBusinessList = ONE + 130;
		public static final int merchantInfo = ONE + 131;
		public static final int merchantListByParams = ONE + 132;
		public static final int merchantFollow = ONE + 133;
		public static final int merchantCustomerFollows = ONE + 134;
		public static final int merchantByParams = ONE + 135;
		public static final int invoiceApply = ONE + 136;
		public static final int invoiceInfo = ONE + 137;
		public static final int invoice = ONE + 138;
		public static final int invoiceCancel = ONE + 139;
		public static final int invoiceUpdate = ONE + 140;
		public static final int invoiceDownload = ONE + 141;
		public static final int spreadList = ONE + 142;
		public static final int spreadInfo = ONE + 143;
		public static final int tradeInfo = ONE + 144;
		public static final int istCategories = ONE + 145;
		public static final int istAd = ONE + 146;
		public static final int istList = ONE + 147;
		public static final int istInfo = ONE + 148;
		public static final int istRecommends = ONE + 149;
		public static final int istMemberInfo = ONE + 150;
		public static final int istGoodsList = ONE + 151;
		public static final int istGoodsInfo = ONE + 152;
		public static final int istPayDirect = ONE + 153;
		public static final int istOrderList = ONE + 154;
		public static final int istPayOrder = ONE + 155;
		public static final int istOrderRemove = ONE + 156;
		public static final int istOrderInfo = ONE + 157;
		public static final int istOrderCancel = ONE + 158;
		public static final int payFareDirect = ONE + 159;
		public static final int payFareCart = ONE + 160;
		public static final int uniformList = ONE + 161;
		public static final int uniformInfo = ONE + 162;
		public static final int goodsIfOrder = ONE + 163;
		public static final int goodsList = ONE + 164;
		public static final int goodsInfo = ONE + 165;
		public static final int studentDefault = ONE + 166;
		public static final int goodsOrder = ONE + 167;
		public static final int customerOrderList = ONE + 168;
		public static final int uniformOrderList = ONE + 169;
		public static final int uniformOrder = ONE + 170;
		public static final int orderUpdate = ONE + 171;
		public static final int classSelect = ONE + 172;
		public static final int scoreOrder = ONE + 173;
		public static final int bankOrder = ONE + 174;
		public static final int insuranceList = ONE + 175;
		public static final int insuranceInfo = ONE + 176;
		public static final int videoStudents = ONE + 177;
		public static final int setMenuSelf = ONE + 178;
		public static final int setMenuList = ONE + 179;
		public static final int videocallBuy = ONE + 180;
		public static final int rechargeRecords = ONE + 181;
		public static final int contactsSelect = ONE + 182;
		public static final int callRecords = ONE + 183;
		public static final int messageList = ONE + 184;
		public static final int messageSave = ONE + 185;
		public static final int payFaceVoucher = ONE + 186;
		public static final int leshunVoucher = ONE + 187;
		public static final int miniBankOrder = ONE + 188;
		public static final int scoreOrder1 = ONE + 189;
		public static final int schoolbagList = ONE + 190;
		public static final int addBag = ONE + 191;
		public static final int schoolbagApply = ONE + 192;
		public static final int fenceList = ONE + 193;
		public static final int fenceSave = ONE + 194;
		public static final int updateStatus = ONE + 195;
		public static final int fenceRemove = ONE + 196;
		public static final int fenceUpdate = ONE + 197;
		public static final int fencAccessRecord = ONE + 198;
		public static final int traceList = ONE + 199;
		public static final int bagSendCommand = ONE + 200;
		public static final int bindCustomerList = ONE + 201;
		public static final int bindCustomerUnbind = ONE + 202;
		public static final int applyList = ONE + 203;
		public static final int agreeOrRefuse = ONE + 204;
		public static final int schoolbagInfo = ONE + 205;
		public static final int schoolbagUpdateName = ONE + 206;
		public static final int schoolbagUpdateIcon = ONE + 207;
		public static final int schoolbagUpdatePassword = ONE + 208;
		public static final int schoolbagCaptcha = ONE + 209;
		public static final int updateWorkMode = ONE + 210;
		public static final int updateRestTime = ONE + 211;
		public static final int unbindSelf = ONE + 212;
		public static final int miniBankOrder1 = ONE + 213;
		public static final int mallScoreOrder = ONE + 214;
		public static final int mallOrderInfo = ONE + 215;
		public static final int mallOrderLogistics = ONE + 216;
		public static final int mallOrderCancel = ONE + 217;
		public static final int mallOrderConfirm = ONE + 218;
		public static final int mallUploadVoucher = ONE + 219;
		public static final int mallRefundSave = ONE + 220;
		public static final int mallOrderList = ONE + 221;
		public static final int uniformRemove = ONE + 222;
		public static final int mallrefundinfo = ONE + 223;
		public static final int mallOrdercancel = ONE + 224;
		public static final int mallRefundExpressNo = ONE + 225;
		public static final int mallRefundRemove = ONE + 226;
		public static final int mealOrderList = ONE + 227;
		public static final int verifyCode = ONE + 228;
		public static final int verifyCodeLogin = ONE + 229;
		public static final int addElectron = ONE + 230;
		public static final int electronList = ONE + 231;
		public static final int electronApply = ONE + 232;
		public static final int electronCaptcha = ONE + 233;
		public static final int electronUpdatePassword = ONE + 234;
		public static final int electronUpdateIcon = ONE + 235;
		public static final int electronUpdateName = ONE + 236;
		public static final int electronInfo = ONE + 237;
		public static final int electronSendCommand = ONE + 238;
		public static final int electronUnbindSelf = ONE + 239;
		public static final int electronBindList = ONE + 240;
		public static final int electronWorkMode = ONE + 241;
		/**
		 * electronCustomerUnbind and electronUnbind send the same path and the same bindId field.
		 * They differ only in the request number passed to post, here 242 against 256.
		 */
		public static final int electronCustomerUnbind = ONE + 242;
		public static final int electronApplyList = ONE + 243;
		public static final int electronagreeOrRefuse = ONE + 244;
		public static final int electronAccessRecord = ONE + 245;
		public static final int electronupdateStatus = ONE + 246;
		public static final int electronRemove = ONE + 247;
		public static final int electronfenceList = ONE + 248;
		public static final int electronfenceSave = ONE + 249;
		public static final int electronfenceUpdate = ONE + 250;
		public static final int electrontraceList = ONE + 251;
		public static final int electronContacts = ONE + 252;
		public static final int addContacts = ONE + 253;
		public static final int muteList = ONE + 254;
		public static final int muteSave = ONE + 255;
		public static final int electronUnbind = ONE + 256;
		public static final int categorySelect = ONE + 257;
		public static final int equipmentList = ONE + 258;
		public static final int category = ONE + 259;
		public static final int providerList = ONE + 260;
		public static final int providerVote = ONE + 261;
		public static final int welfareList = ONE + 262;
		public static final int welfareGet = ONE + 263;
		public static final int welfareCustomers = ONE + 264;
		public static final int welfareUse = ONE + 265;
		public static final int newsList = ONE + 266;
		public static final int newsnfo = ONE + 267;
		public static final int studentImgUpload = ONE + 268;
		public static final int updateStudentFaceImg = ONE + 269;
		public static final int flowInfo = ONE + 270;
		public static final int payorderList = ONE + 271;
		public static final int packageList = ONE + 272;
		public static final int packageBuy = ONE + 273;
		/**
		 * The three welfare list numbers are 274, 275 and 276. Their methods appear lower down in
		 * the order unUse, isUse, pastUse, which does not follow the offsets.
		 */
		public static final int unUse = ONE + 274;
		public static final int pastUse = ONE + 275;
		public static final int isUse = ONE + 276;
    }
	
	/**
	 * Read once under the key token when the instance is created, then reused as the auth-token
	 * header for every authenticated call. A token stored later, for example after Login or
	 * refreshToken, reaches requests only through an API object created after it was saved.
	 */
	String token = MySharedPreferences.getValueByKey(EnclosureApplication.context, "token");
	
	private UserInfo user = EnclosureApplication.getUserInfo();
	
	/**
	 * 1.登录
	 */
	public void Login(String phone, String pwd) {
		// Login is one of nine requests built without an auth-token header. The others are
		// register, forgetPassword, isRegister, sendCode, wechatLogin, wechatBind, docInfo and
		// version; all nine still send terminal android.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/mobile/login");
		parameters.addHeader("terminal", "android");
		parameters.add("mobile", phone);
		// The password field carries Tool.getMD5 of pwd rather than the typed text. register,
		// forgetPassword and wechatBind transform their password argument the same way, so one
		// password typed into any of these flows is sent in the same form.
		parameters.add("password", Tool.getMD5(pwd));
		post(parameters, whichAPI.Login);
	}
	
	/**
	 * 2.注册
	 */
	public void register(String phone, String password,String yanzhengma) {
		// Sends mobile, password and captcha. The captcha value comes from the argument named
		// yanzhengma, which is sent under the field name captcha.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/register");
		parameters.addHeader("terminal", "android");
		parameters.add("mobile", phone);
		parameters.add("password", Tool.getMD5(password));
		parameters.add("captcha", yanzhengma);
		post(parameters, whichAPI.register);
	}
	
	/**
	 * 3.忘记密码
	 */
	public void forgetPassword(String phone, String password,String yanzhengma) {
		// Uses the same three fields and the same Tool.getMD5 step for the password as register;
		// only the path differs. A form that collects phone, new password and captcha can
		// therefore feed either call.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/reset/password");
		parameters.addHeader("terminal", "android");
		parameters.add("mobile", phone);
		parameters.add("password", Tool.getMD5(password));
		parameters.add("captcha", yanzhengma);
		post(parameters, whichAPI.forgetPassword);
	}
	
	/**
	 * 4.判断是否是注册用户
	 */
	public void isRegister(String phone, String unionid) {
		// Sends the mobile number and the unionid as given, with no check here. A caller that has
		// only one of them still passes both arguments, and the other goes out as whatever value
		// was supplied.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/isRegister");
		parameters.addHeader("terminal", "android");
		parameters.add("mobile", phone);
		parameters.add("unionid", unionid);
		post(parameters, whichAPI.isRegister);
	}
	
	/**
	 * 5.发送验证码
	 */
	public void sendCode(String phone) {
		// Only the mobile number is sent, and there is no token header, so this works before the
		// user is logged in. Compare sendpswcode, which sends no number and relies on the token
		// instead.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/captcha");
		parameters.addHeader("terminal", "android");
		parameters.add("mobile", phone);
		post(parameters, whichAPI.sendCode);
	}
	
	
	/**
	 * 6.微信登陆
	 */
	public void wechatLogin(String openid, String unionid,String nickname, String sex, String headimgurl) {
		// Forwards the five third-party profile fields unchanged, all as strings, including sex
		// and the headimgurl address. No password or captcha is part of this request.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/wechat/login");
		parameters.addHeader("terminal", "android");
		parameters.add("openid", openid);
		parameters.add("unionid", unionid);
		parameters.add("nickname", nickname);
		parameters.add("sex", sex);
		parameters.add("headimgurl", headimgurl);
		post(parameters, whichAPI.wechatLogin);
	}
	
	/**
	 * 7.微信绑定
	 */
	public void wechatBind(String mobile, String password,String captcha, String openid,String unionid,
			String nickname,String sex, String headimgurl) {
		// Combines the phone-account fields of register (mobile, password after Tool.getMD5,
		// captcha) with the five profile fields of wechatLogin in one request. The eight arguments
		// map one to one onto field names of the same spelling.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/wechat/bind");
		parameters.addHeader("terminal", "android");
		parameters.add("mobile", mobile);
		parameters.add("password", Tool.getMD5(password));
		parameters.add("captcha", captcha);
		parameters.add("openid", openid);
		parameters.add("unionid", unionid);
		parameters.add("nickname", nickname);
		parameters.add("sex", sex);
		parameters.add("headimgurl", headimgurl);
		post(parameters, whichAPI.wechatBind);
	}
	
	/**
	 * 8.homedata
	 */
	public void homedata() {
		// First of the authenticated requests. From here on, almost every method adds auth-token
		// from the token field before terminal android; docInfo and version later in the class
		// skip the token.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/home/data");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.homedata);
	}
	
	/**
	 * 9.homehotGood
	 */
	public void homehotGood(int current) {
		// current is the caller's page number and is sent as given. The page size is fixed at 10,
		// so moving to the next page means calling again with current plus one.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/home/hotGoods");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		// Page sizes in this class are fixed at either 10 or 20 inside each method, and callers
		// control only current.
		parameters.add("size", 10);
		post(parameters, whichAPI.homehotGood);
	}
	
	
	/**
	 * 10.classification
	 */
	public void classification() {
		// Takes no arguments; the request consists of the path and the two headers only.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/classification/data");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.classification);
	}
	
	/**
	 * 11.listGoodsByCategoryId
	 */
	public void listGoodsByCategoryId(int current, String categoryId, String isHot, String keywords, String schoolId, String module, String categoryIds) {
		// Despite its name, this sends seven filters to goods/listByParams, not just a category.
		// Each filter string is added as given, so the caller decides which combination the server
		// sees. The page size is fixed at 10.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/listByParams");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		// categoryId and categoryIds are both sent, as separate fields. The second is a single
		// string, so several ids must already be combined by the caller.
		parameters.add("categoryId", categoryId);
		parameters.add("size", 10);
		parameters.add("isHot", isHot);
		parameters.add("keywords", keywords);
		parameters.add("schoolId", schoolId);
		parameters.add("module", module);
		parameters.add("categoryIds", categoryIds);
		post(parameters, whichAPI.listGoodsByCategoryId);
	}
	
	/**
	 * 12.getById
	 */
	public void getById(String id) {
		// The id argument goes out under the field name goodsId, the same key that addShopCart and
		// goodsCollect use.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/getById");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("goodsId", id);
		post(parameters, whichAPI.getById);
	}
	
	/**
	 * 13.addShopCart
	 */
	public void addShopCart(String id, String amount, String specificationIds) {
		// amount and specificationIds stay strings exactly as the caller formatted them.
		// specificationIds is a single field, so several specifications must already be joined
		// into that one string.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/cart/join");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("goodsId", id);
		parameters.add("amount", amount);
		parameters.add("specificationIds", specificationIds);
		post(parameters, whichAPI.addShopCart);
	}
	
	/**
	 * 14.shopCart
	 */
	public void shopCart() {
		// Fetches the cart with no filter and no paging; only the token identifies whose cart it
		// is.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/cart/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.shopCart);
	}
	
	
	/**
	 * 15.newList
	 */
	public void newList(int current, String schoolId) {
		// News pages of 10 items, scoped to the given schoolId; current selects the page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/news/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 10);
		parameters.add("schoolId", schoolId);
		post(parameters, whichAPI.newList);
	}
	
	
	/**
	 * 16.refreshToken
	 */
	public void refreshToken() {
		// Sends the token captured at construction and nothing else. This class does not store the
		// result, so the token field of this object still holds the old value afterwards.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/refreshToken");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.refreshToken);
	}
	
	/**
	 * 17.collect
	 */
	public void collect(String newsId) {
		// collect and unCollect send the same single newsId field to paired collect and unCollect
		// paths. newsinfo sends that field as well, so one newsId serves all three calls.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/news/collect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("newsId", newsId);
		post(parameters, whichAPI.collect);
	}
	
	/**
	 *  18.newsinfo
	 */
	public void newsinfo(String newsId) {
		// Detail lookup for one news item by newsId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/news/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("newsId", newsId);
		post(parameters, whichAPI.newsinfo);
	}
	
	/**
	 *  19.unCollect
	 */
	public void unCollect(String newsId) {
		// Reverses collect for the same newsId; the field name and shape match exactly.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/news/unCollect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("newsId", newsId);
		post(parameters, whichAPI.unCollect);
	}
	
	
	/**
	 *  20.countUnReadMsg
	 */
	public void countUnReadMsg() {
		// Takes no arguments; only the token identifies whose unread messages are counted.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/sysMsg/countUnReadMsg");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.countUnReadMsg);
	}
	
	
	/**
	 *  21.msgList
	 */
	public void msgList(int current) {
		// System messages come back ten per page; current picks which page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/sysMsg/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 10);
		post(parameters, whichAPI.msgList);
	}
	
	
	
	
	/**
	 *  22.deletmsg
	 */
	public void deletmsg(String msgId) {
		// Removes one message by msgId, the same key readMsg sends.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/sysMsg/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("msgId", msgId);
		post(parameters, whichAPI.deletmsg);
	}
	
	
	/**
	 *  23.readMsg
	 */
	public void readMsg(String msgId, String sysMsgId) {
		// Sends two ids, msgId and sysMsgId, side by side; the caller must supply both even though
		// deletmsg needs only the first.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/sysMsg/read");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("msgId", msgId);
		parameters.add("sysMsgId", sysMsgId);
		post(parameters, whichAPI.readMsg);
	}
	
	
	/**
	 *  24.readAllMsg
	 */
	public void readAllMsg() {
		// Marks everything read for the token's account, so it takes no message ids.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/sysMsg/readAll");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.readAllMsg);
	}
	
	
	/**
	 *  25.removeShop
	 */
	public void removeShop(String ids) {
		// ids is one string field, so several cart entries must already be joined into it by the
		// caller.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/cart/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("ids", ids);
		post(parameters, whichAPI.removeShop);
	}
	
	
	
	
	/**
	 *  27.updateAmount
	 */
	public void updateAmount(String id, int amount) {
		// The cart line is identified by id, and amount is sent as an int, unlike addShopCart
		// where amount is a string.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/cart/updateAmount");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("id", id);
		parameters.add("amount", amount);
		post(parameters, whichAPI.updateAmount);
	}
	
	
	/**
	 *  28.addressList
	 */
	public void addressList() {
		// Lists the account's delivery addresses; only the token identifies the account.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/harvest/address/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.addressList);
	}
	
	/**
	 *  29.addAddress
	 */
	public void addAddress(String consignee, String telephone, String addressDetail, String province,
			String city, String county, String isDefault) {
		// Sends seven address fields as strings, including isDefault. The request carries no
		// address id because the entry does not exist yet.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/harvest/address/save");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("consignee", consignee);
		parameters.add("telephone", telephone);
		parameters.add("addressDetail", addressDetail);
		parameters.add("province", province);
		parameters.add("city", city);
		parameters.add("county", county);
		parameters.add("isDefault", isDefault);
		post(parameters, whichAPI.addAddress);
	}
	
	
	/**
	 *  30.updateAddress
	 */
	public void updateAddress(String consignee, String telephone, String addressDetail, String province,
			String city, String county, String isDefault, String id) {
		// Takes the same seven fields as addAddress plus the id of the entry to change.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/harvest/address/update");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("consignee", consignee);
		parameters.add("telephone", telephone);
		parameters.add("addressDetail", addressDetail);
		parameters.add("province", province);
		parameters.add("city", city);
		parameters.add("county", county);
		parameters.add("isDefault", isDefault);
		// The trailing id argument goes out as addressId, the same key deleteAddress and
		// setChekAddress use.
		parameters.add("addressId", id);
		post(parameters, whichAPI.updateAddress);
	}
	
	

	/**
	 * 31.deleteAddress
	 */
	public void deleteAddress(String id) {
		// The id argument is renamed to addressId on the way out.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/harvest/address/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("addressId", id);
		post(parameters, whichAPI.deleteAddress);
	}
	
	/**
	 * 32.setChekAddress
	 */
	public void setChekAddress(String addressId) {
		// Marks one address as default by addressId. getAddress later in the class fetches that
		// default back without arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/harvest/address/setDefault");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("addressId", addressId);
		post(parameters, whichAPI.setChekAddress);
	}
	
	
	
	/**
	 * 33.selectJF
	 */
	public void selectJF() {
		// Reads the score account for the token's user; no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/score/customer");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.selectJF);
	}
	
	/**
	 * 34.signInJF
	 */
	public void signInJF() {
		// Sign-in for score; like selectJF it carries nothing but the headers.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/score/signIn");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.signInJF);
	}
	
	/**
	 * 35.recordList
	 */
	public void recordList(String numb, int page) {
		// Score records are paged ten at a time.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/score/records");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		// The argument named numb is sent as scoreType, and page is sent as current.
		parameters.add("scoreType", numb);
		parameters.add("current", page);
		parameters.add("size", 10);
		post(parameters, whichAPI.recordList);
	}

	
	/**
	 * 36.recommendSchool
	 */
	public void recommendSchool(String longitude, String latitude) {
		// Coordinates are passed as strings, exactly as the caller formats them; no conversion or
		// range check happens here.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/nearby/school/recommend");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("longitude", longitude);
		parameters.add("latitude", latitude);
		post(parameters, whichAPI.recommendSchool);
	}
	
	/**
	 * 37.schoolType
	 */
	public void schoolType() {
		// Fetches school type choices with no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/plan/school/selects");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.schoolType);
	}
	
	/**
	 * 38.personalName
	 */
	public void personalName() {
		// Fetches categories for the person/promote module; personalList then takes one of their
		// ids.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/person/promote/category");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.personalName);
	}
	
	/**
	 * 39.personalList
	 */
	public void personalList(int current, String id) {
		// Sends id as categoryId, with a fixed page size of 20 rather than the 10 used by most
		// list calls above.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/person/promote/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		parameters.add("categoryId", id);
		post(parameters, whichAPI.personalList);
	}
	
	
	/**
	 * 40.promoteInfo
	 */
	public void promoteInfo(String courseId) {
		// promoteInfo, promoteCollect, promoteunCollect and promoteStudy each send one courseId
		// field to sibling person/promote paths. Only the path and the request number differ
		// between them.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/person/promote/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("courseId", courseId);
		post(parameters, whichAPI.promoteInfo);
	}
	
	
	/**
	 * 41.promoteCollect
	 */
	public void promoteCollect(String courseId) {
		// Collects a course, identified by courseId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/person/promote/collect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("courseId", courseId);
		post(parameters, whichAPI.promoteCollect);
	}
	
	
	/**
	 * 42.promoteunCollect
	 */
	public void promoteunCollect(String courseId) {
		// Reverses promoteCollect for the same courseId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/person/promote/unCollect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("courseId", courseId);
		post(parameters, whichAPI.promoteunCollect);
	}
	
	
	/**
	 * 43.promoteStudy
	 */
	public void promoteStudy(String courseId) {
		// Same single-field shape as promoteInfo, sent to the study path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/person/promote/study");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("courseId", courseId);
		post(parameters, whichAPI.promoteStudy);
	}
	
	/**
	 * 44.promoteSubscribe
	 */
	public void promoteSubscribe(String courseId, String name,String telephone) {
		// Adds the contact name and telephone to the courseId, all as strings, without any format
		// check here.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/person/promote/subscribe");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("courseId", courseId);
		parameters.add("name", name);
		parameters.add("telephone", telephone);
		post(parameters, whichAPI.promoteSubscribe);
	}
	
	/**
	 * 45.schoolList
	 */
	public void schoolList(String name, String type, String rankSort, String distanceRange,
			String longitude, String latitude, int current) {
		// Sends six filter strings plus the page. rankSort and distanceRange go through as text,
		// and the page size is fixed at 10.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/plan/school/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("name", name);
		parameters.add("type", type);
		parameters.add("rankSort", rankSort);
		parameters.add("distanceRange", distanceRange);
		parameters.add("longitude", longitude);
		parameters.add("latitude", latitude);
		parameters.add("current", current);
		parameters.add("size", 10);
		post(parameters, whichAPI.schoolList);
	}
	
	/**
	 * 46.activitiesList
	 */
	public void activitiesList(int current) {
		// Activities in pages of 10. homeschoolList uses the same path but sends pages of 20 and a
		// name filter.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 10);
		post(parameters, whichAPI.activitiesList);
	}
	
	
	/**
	 * 47.selectInfo
	 */
	public void selectInfo() {
		// Reads the token owner's profile; no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/customer/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.selectInfo);
	}
	
	
	/**
	 * 48.updateInfo
	 */
	public void updateInfo(String name, String birthday, String sex, String headImg) {
		// Sends profile text fields only; the name argument goes out as customerName. This method
		// attaches no file, since headImgUpload is the request that uploads an image.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/customer/perfectInfo");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("customerName", name);
		parameters.add("birthday", birthday);
		parameters.add("sex", sex);
		parameters.add("headImg", headImg);
		post(parameters, whichAPI.updateInfo);
	}
	
	/**
	 * 49.headImgUpload
	 */
	public void headImgUpload(String filePath) {
		// Uses no form fields: the path on the device is attached with addFile under the name file
		// as an IMAGE.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/customer/headImgUpload");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.addFile("file", filePath, UrlParameters.FileType.IMAGE);
		post(parameters, whichAPI.headImgUpload);
	}

	
	/**
	 * 50.studentList
	 */
	public void studentList() {
		// Lists the children linked to the token's account; no paging.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/child/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.studentList);
	}
	
	/**
	 * 51.gradeSelect
	 */
	public void gradeSelect(String schoolId) {
		// Grade choices depend on the school, so schoolId is the only field. classSelect then
		// narrows further by gradeId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/child/gradeSelect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolId", schoolId);
		post(parameters, whichAPI.gradeSelect);
	}
	
	/**
	 * 52.addStudent
	 */
	public void addStudent(String studentName, String schoolId, String gradeName, String gradeId,
			String className, String birthday, String sex, String studentCode,String classId) {
		// Sends nine student fields; both the grade name and id are included, and so is className.
		// classId goes last.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/child/save");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentName", studentName);
		parameters.add("schoolId", schoolId);
		parameters.add("gradeName", gradeName);
		parameters.add("gradeId", gradeId);
		parameters.add("className", className);
		parameters.add("birthday", birthday);
		parameters.add("sex", sex);
		parameters.add("studentCode", studentCode);
		parameters.add("classId", classId);
		post(parameters, whichAPI.addStudent);
	}
	
	
	/**
	 * 53.schoolList1
	 */
	public void schoolList1(String schoolName, String longitude, String latitude, int current) {
		// Searches schools by name near a position, ten per page. It uses a different path and
		// field name (schoolName) from schoolList.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/child/schoolList");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolName", schoolName);
		parameters.add("longitude", longitude);
		parameters.add("latitude", latitude);
		parameters.add("current", current);
		parameters.add("size", 10);
		post(parameters, whichAPI.schoolList1);
	}
	
	/**
	 * 54.studentInfo
	 */
	public void studentInfo(String childId) {
		// Fetches one child by childId, while updateStudent, switchStudent and deleteStudent use
		// the key studentId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/child/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("childId", childId);
		post(parameters, whichAPI.studentInfo);
	}
	
	/**
	 * 55.updateStudent
	 */
	public void updateStudent(String studentName, String schoolId, String gradeName, String gradeId,
			String className, String birthday, String sex, String studentCode,String studentId,String classId) {
		// Takes the same nine fields as addStudent plus studentId, which names the record to
		// change.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/child/update");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentName", studentName);
		parameters.add("schoolId", schoolId);
		parameters.add("gradeName", gradeName);
		parameters.add("gradeId", gradeId);
		parameters.add("className", className);
		parameters.add("birthday", birthday);
		parameters.add("sex", sex);
		parameters.add("studentCode", studentCode);
		parameters.add("studentId", studentId);
		parameters.add("classId", classId);
		post(parameters, whichAPI.updateStudent);
	}
	
	/**
	 * 56.switchStudent
	 */
	public void switchStudent(String studentId) {
		// Sends only studentId; which student becomes active is decided by the server from that
		// id.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/child/switchStudent");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		post(parameters, whichAPI.switchStudent);
	}
	
	
	/**
	 * 57.deleteStudent
	 */
	public void deleteStudent(String studentId) {
		// Removes one student by studentId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/child/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		post(parameters, whichAPI.deleteStudent);
	}
	
	
	/**
	 * 58.updatePayPsw
	 */
	public void updatePayPsw(String payPassword, String captcha) {
		// Sends the new pay password and a captcha as two plain fields. sendpswcode is the request
		// in this class that asks for a captcha without a mobile number.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/customer/resetPayPassword");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("payPassword", payPassword);
		parameters.add("captcha", captcha);
		post(parameters, whichAPI.updatePayPsw);
	}
	
	
	
	/**
	 * 59.updateLogPsw
	 */
	public void updateLogPsw(String password, String captcha) {
		// Same two-field shape as updatePayPsw, sent to the login-password reset path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/customer/resetPassword");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("password", password);
		parameters.add("captcha", captcha);
		post(parameters, whichAPI.updateLogPsw);
	}
	
	/**
	 * 60.msgPushSet
	 */
	public void msgPushSet(String ifAllowPush) {
		// ifAllowPush is a string flag passed through unchanged.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/customer/msgPushSet");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("ifAllowPush", ifAllowPush);
		post(parameters, whichAPI.msgPushSet);
	}
	
	
	/**
	 * 61.feedBack
	 */
	public void feedBack(String content) {
		// Sends free text under content with no length check here.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/customer/suggest");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("content", content);
		post(parameters, whichAPI.feedBack);
	}
	
	
	/**
	 * 62.getAddress
	 */
	public void getAddress() {
		// Fetches the default address set through setChekAddress or addAddress, with no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/harvest/address/getDefault");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.getAddress);
	}
	
	
	/**
	 * 63.schoolInfo
	 */
	public void schoolInfo(String schoolId) {
		// schoolInfo, schoolTrue and schoolFalse all send one schoolId field; schoolTrue and
		// schoolFalse go to the collect and unCollect paths.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/plan/school/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolId",schoolId);
		post(parameters, whichAPI.schoolInfo);
	}
	
	
	/**
	 * 64.schoolTrue
	 */
	public void schoolTrue(String schoolId) {
		// Collects the school.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/plan/school/collect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolId",schoolId);
		post(parameters, whichAPI.schoolTrue);
	}
	
	
	/**
	 * 65.schoolFalse
	 */
	public void schoolFalse(String schoolId) {
		// Reverses schoolTrue for the same schoolId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/plan/school/unCollect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolId",schoolId);
		post(parameters, whichAPI.schoolFalse);
	}
	
	
	/**
	 * 66.homeschoolList
	 */
	public void homeschoolList(int page, String name) {
		// Reuses the activities list path with a page size of 20 and a name filter. Its own
		// request number keeps it apart from activitiesList at post.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("size", 20);
		parameters.add("current", page);
		parameters.add("name", name);
		post(parameters, whichAPI.homeschoolList);
	}
	
	
	
	/**
	 * 67.activitiesLike
	 */
	public void activitiesLike(String activityId) {
		// activitiesLike through activitiesJoin each send one activityId field to a sibling
		// activities path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/like");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		post(parameters, whichAPI.activitiesLike);
	}
	
	
	/**
	 * 68.activitiesShare
	 */
	public void activitiesShare(String activityId) {
		// Records a share of the activity.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/share");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		post(parameters, whichAPI.activitiesShare);
	}
	
	
	/**
	 * 69.activitiesInfo
	 */
	public void activitiesInfo(String activityId) {
		// Detail lookup for one activity.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		post(parameters, whichAPI.activitiesInfo);
	}
	
	
	/**
	 * 70.activitiesCollect
	 */
	public void activitiesCollect(String activityId) {
		// Collects the activity.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/collect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		post(parameters, whichAPI.activitiesCollect);
	}
	
	
	/**
	 * 71.activitiesUnCollect
	 */
	public void activitiesUnCollect(String activityId) {
		// Reverses activitiesCollect for the same activityId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/unCollect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		post(parameters, whichAPI.activitiesUnCollect);
	}
	
	
	/**
	 * 72.activitiesJoin
	 */
	public void activitiesJoin(String activityId) {
		// Joins the activity; removeJoin further down sends the same field to undo it.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/join");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		post(parameters, whichAPI.activitiesJoin);
	}
	
	
	
	/**
	 * 73.actCustomerCollects
	 */
	public void actCustomerCollects(int current) {
		// This and the two collect lists after it send only a page number, with a fixed size of
		// 20.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/customerCollects");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("size", 20);
		parameters.add("current", current);
		post(parameters, whichAPI.actCustomerCollects);
	}
	
	
	/**
	 * 74.promoteCustomerCollects
	 */
	public void promoteCustomerCollects(int current) {
		// Lists collected courses, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/person/promote/customerCollects");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("size", 20);
		parameters.add("current", current);
		post(parameters, whichAPI.promoteCustomerCollects);
	}
	
	
	/**
	 * 75.schoolCollect
	 */
	public void schoolCollect(int current) {
		// Lists collected schools, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/plan/school/customerCollects");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("size", 20);
		parameters.add("current", current);
		post(parameters, whichAPI.schoolCollect);
	}
	
	
	/**
	 * 76.orderList
	 */
	public void orderList(int size,String orderStatus) {
		// Lists orders filtered by orderStatus, with a fixed page size of 20.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("size", 20);
		// The int argument named size is what goes out as current, the page number; the real page
		// size is the constant 20 above.
		parameters.add("current", size);
		parameters.add("orderStatus", orderStatus);
		post(parameters, whichAPI.orderList);
	}
	
	
	
	/**
	 * 77.deleteOrder
	 */
	public void deleteOrder(String orderId) {
		// Removes one order by orderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.deleteOrder);
	}
	
	
	/**
	 * 78.orderInfo
	 */
	public void orderInfo(String orderId) {
		// Fetches one order; logistics sends the same orderId to a sibling path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.orderInfo);
	}
	

	/**
	 * 79.refundUplod  上传
	 */
	public void refundUplod(List<String> VoucherUrls) {
		// Sends no form fields; the request body is only the images attached in the loop below.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/refund/uploadVoucher");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		// Each entry is turned into a path with Tool.getPath and attached under the same name
		// files, so the server receives several parts with one key. An empty list posts the
		// request with no files, and a null list throws NullPointerException at size() before post
		// runs.
		for(int k = 0; k < VoucherUrls.size(); k++){
			parameters.addFile("files", Tool.getPath(VoucherUrls.get(k)),UrlParameters.FileType.IMAGE);
		}
		post(parameters, whichAPI.refundUplod);
	}
	
	
	/**
	 * 80.refundSave
	 */
	public void refundSave(String cause, String voucherUrls, String orderId,String orderGoodsIds,
			String refundType, String mchId) {
		// Sends six string fields. voucherUrls is a single field, so any voucher images uploaded
		// earlier must be supplied already combined into one string.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/refund/save");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("cause", cause);
		parameters.add("voucherUrls", voucherUrls);
		parameters.add("orderId", orderId);
		parameters.add("orderGoodsIds", orderGoodsIds);
		parameters.add("refundType", refundType);
		parameters.add("mchId", mchId);
		post(parameters, whichAPI.refundSave);
	}
	
	
	/**
	 * 81.refundList
	 */
	public void refundList(int current) {
		// Refund orders in pages of 20.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/refund/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.refundList);
	}
	
	
	/**
	 * 82.refundInfo
	 */
	public void refundInfo(String refundOrderId) {
		// Looks up one refund by refundOrderId, the key shared with refundRemove, refundExpressNo
		// and myOrdercancel.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/refund/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("refundOrderId", refundOrderId);
		post(parameters, whichAPI.refundInfo);
	}
	
	
	
	/**
	 * 83.refundRemove
	 */
	public void refundRemove(String refundOrderId) {
		// Removes one refund record by refundOrderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/refund/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("refundOrderId", refundOrderId);
		post(parameters, whichAPI.refundRemove);
	}
	
	
	/**
	 * 84.docInfo
	 */
	public void docInfo() {
		// Carries no auth-token, only terminal android. Here the header is added before the path
		// is set, the reverse of the other methods; the two calls touch different settings.
		UrlParameters parameters = new UrlParameters();
		parameters.addHeader("terminal", "android");
		parameters.setUrl("/sc-app/app/doc/info");
		post(parameters, whichAPI.docInfo);
	}
	

	/**
	 * 85.sendpswcode
	 */
	public void sendpswcode() {
		// Sends no mobile number. The account is identified only by the token, unlike sendCode,
		// which names a phone and has no token.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/customer/captcha");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.sendpswcode);
	}
	
	
	/**
	 * 86.homeNotifies
	 */
	public void homeNotifies() {
		// Fetches home notices; no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/home/notifies");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.homeNotifies);
	}

	
	
	/**
	 * 87.listByParams
	 */
	public void listByParams(int current, String keyword) {
		// listByParams, cultural, classListByParams and recommendListByParams each send the page,
		// a size of 20 and the keyword under keywords. They differ in path, and classListByParams
		// also adds categoryId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/uniform/listByParams");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		parameters.add("keywords", keyword);
		post(parameters, whichAPI.listByParams);
	}
	
	/**
	 * 88.cultural
	 */
	public void cultural(int current, String keyword) {
		// Same shape as listByParams, against the cultural goods path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/cultural/listByParams");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		parameters.add("keywords", keyword);
		post(parameters, whichAPI.cultural);
	}
	
	/**
	 * 89.classListByParams
	 */
	public void classListByParams(int current, String keyword,String categoryId) {
		// Adds categoryId to the common keyword search.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/classification/listByParams");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		parameters.add("keywords", keyword);
		parameters.add("categoryId", categoryId);
		post(parameters, whichAPI.classListByParams);
	}
	
	/**
	 * 90.recommendListByParams
	 */
	public void recommendListByParams(int current, String keyword) {
		// Same shape as listByParams, against the recommend goods path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/recommend/listByParams");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		parameters.add("keywords", keyword);
		post(parameters, whichAPI.recommendListByParams);
	}
	

	/**
	 * 91.removeJoin
	 */
	public void removeJoin(String activityId) {
		// Undoes activitiesJoin for the same activityId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/removeJoin");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		post(parameters, whichAPI.removeJoin);
	}
	
	
	/**
	 * 92.sunFlowerListByParams
	 */
	public void sunFlowerListByParams(int current, String keyword,String categoryIds) {
		// Keyword search with categoryIds as one joined string, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/sunFlower/listByParams");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		parameters.add("keywords", keyword);
		parameters.add("categoryIds", categoryIds);
		post(parameters, whichAPI.sunFlowerListByParams);
	}
	
	/**
	 * 93.sunFlowerCategory
	 */
	public void sunFlowerCategory() {
		// Fetches categories for the sunFlower listing; no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/sunFlower/category");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.sunFlowerCategory);
	}
	
	
	/**
	 * 94.globalListByParams
	 */
	public void globalListByParams(int current, String keyword, String module) {
		// Global search across modules; module is passed through as text to pick the scope.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/home/global/listByParams");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		parameters.add("keywords", keyword);
		parameters.add("module", module);
		post(parameters, whichAPI.globalListByParams);
	}
	
	
	/**
	 * 95.goodsCollect
	 */
	public void goodsCollect(String goodsId) {
		// goodsCollect and goodsunCollect send one goodsId field to paired paths.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/collect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("goodsId", goodsId);
		post(parameters, whichAPI.goodsCollect);
	}
	
	/**
	 * 96.goodsmyCollect
	 */
	public void goodsmyCollect(int current) {
		// Collected goods, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/myCollect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.goodsmyCollect);
	}
	
	/**
	 * 97.goodsunCollect
	 */
	public void goodsunCollect(String goodsId) {
		// Reverses goodsCollect for the same goodsId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/goods/unCollect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("goodsId", goodsId);
		post(parameters, whichAPI.goodsunCollect);
	}
	
	/**
	 * 98.myOrdercancel
	 */
	public void myOrdercancel(String orderId) {
		// Despite the method name, this targets the refund cancel path, and the orderId argument
		// goes out as refundOrderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/refund/cancel");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("refundOrderId", orderId);
		post(parameters, whichAPI.myOrdercancel);
	}
	
	

	/**
	 * 99.myOrderconfirm
	 */
	public void myOrderconfirm(String orderId) {
		// Confirms the order by orderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/confirm");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.myOrderconfirm);
	}
	
	
	
	/**
	 * 100.Ordercancel
	 */
	public void Ordercancel(String orderId) {
		// Cancels the order itself, unlike myOrdercancel, which cancels a refund.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/cancel");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.Ordercancel);
	}
	
	
	
	
	/**
	 * 101.myOrderstatistics
	 */
	public void myOrderstatistics() {
		// Fetches order statistics for the token's account; no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/statistics");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.myOrderstatistics);
	}
	
	
	/**
	 * 102.logistics
	 */
	public void logistics(String orderId) {
		// Fetches delivery tracking for one order.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/logistics");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.logistics);
	}
	
	
	/**
	 *103.payDirect
	 */
	public void payDirect(String id, String amount, String money, String score,
			String specificationIds,String addressId,String payType,String payPassword) {
		// Direct purchase: the id argument goes out as goodsId, and amount, money and score are
		// strings formatted by the caller.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/pay/direct");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("goodsId", id);
		parameters.add("amount", amount);
		parameters.add("money", money);
		parameters.add("score", score);
		parameters.add("specificationIds", specificationIds);
		parameters.add("addressId", addressId);
		parameters.add("payType", payType);
		// An empty payPassword is sent as an empty field. Any other value is sent as Tool.getMD5
		// of it, so a password of 123456 travels as getMD5("123456"). A null payPassword throws
		// NullPointerException at equals before anything is posted.
		if(payPassword.equals("")){
			parameters.add("payPassword", "");
		}else{
			parameters.add("payPassword", Tool.getMD5(payPassword));
		}
		post(parameters, whichAPI.payDirect);
	}
	
	
	/**
	 *104.payCart
	 */
	public void payCart(String shoppingCartIds, String money, String score,
			String addressId, String state,String payPassword) {
		// Pays for cart entries named in the single shoppingCartIds string. The argument named
		// state is what goes out as payType.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/pay/cart");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("shoppingCartIds", shoppingCartIds);
		parameters.add("money", money);
		parameters.add("score", score);
		parameters.add("addressId", addressId);
		parameters.add("payType", state);
		// Same empty-or-transformed rule as payDirect: an empty string is sent unchanged, any
		// other value goes through Tool.getMD5, and null throws at equals.
		if(payPassword.equals("")){
			parameters.add("payPassword", "");
		}else{
			parameters.add("payPassword", Tool.getMD5(payPassword));
		}
		parameters.add("payType", state);
		post(parameters, whichAPI.payCart);
	}
	
	
	/**
	 *105.payOrder
	 */
	public void payOrder(String orderId,int s) {
		// Pays an existing order: orderId is sent as id, and the int s is sent as payType.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/pay/order");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("id", orderId);
		parameters.add("payType", s);
		post(parameters, whichAPI.payOrder);
	}
	
	
	
	/**
	 *106.refundExpressNo
	 */
	public void refundExpressNo(String orderId,String refundExpressNo) {
		// Sends the refund's return tracking number; orderId goes out as refundOrderId, and the
		// second argument goes out as expressNo.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/myOrder/refund/expressNo");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("refundOrderId", orderId);
		parameters.add("expressNo", refundExpressNo);
		post(parameters, whichAPI.refundExpressNo);
	}
	
	
	
	/**
	 *107.version
	 */
	public void version(int version) {
		// Sent without auth-token, so a version check can run before login.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/version");
		parameters.addHeader("terminal", "android");
		parameters.add("version", version);  //传入APP当前版本
		parameters.add("platform", 1);  //平台 1:安卓
		post(parameters, whichAPI.version);
	}
	
	
	
	/**
	 *108.logOff
	 */
	public void logOff(String captcha) {
		// Account closure needs only a captcha alongside the token.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/customer/logOff");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("captcha", captcha);
		post(parameters, whichAPI.logOff);
	}
	
	
	/**
	 *109.diaryList
	 */
	public void diaryList(int page, String id, String Title) {
		// Diary entries ten per page. id goes out as categoryId, and Title goes out as title.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/growth/diary/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", page);
		parameters.add("size", 10);
		parameters.add("categoryId", id);
		parameters.add("title", Title);
		post(parameters, whichAPI.diaryList);
	}
	
	
	/**
	 *110.heartList
	 */
	public void heartList(int page) {
		// Lists pages of 10; only current varies.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/whole/heart/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", page);
		parameters.add("size", 10);
		post(parameters, whichAPI.heartList);
	}
	
	
	/**
	 *111.customerJoins
	 */
	public void customerJoins(int page) {
		// The user's activity joins, ten per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/customerJoins");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", page);
		parameters.add("size", 10);
		post(parameters, whichAPI.customerJoins);
	}
	
	
	/**
	 *112.categories
	 */
	public void categories() {
		// Diary categories whose ids feed diaryList's categoryId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/growth/diary/categories");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.categories);
	}
	
	
	
	/**
	 *113.diaryInfo
	 */
	public void diaryInfo(String diaryId) {
		// Fetches one diary entry by diaryId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/growth/diary/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("diaryId", diaryId);
		post(parameters, whichAPI.diaryInfo);
	}
	
	
	/**
	 *114.diarycollect
	 */
	public void diarycollect(String diaryId) {
		// Collects a diary entry; the same diaryId key as diaryInfo.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/growth/diary/collect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("diaryId", diaryId);
		post(parameters, whichAPI.diarycollect);
	}
	
	
	/**
	 *115.customerCollects
	 */
	public void customerCollects(int page) {
		// Collected diary entries, ten per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/growth/diary/customerCollects");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", page);
		parameters.add("size", 10);
		post(parameters, whichAPI.customerCollects);
	}
	
	
	/**
	 *116.joinsList
	 */
	public void joinsList(int page, String activityId, String nambe) {
		// Lists entries of an online activity. The argument named nambe goes out as customerName,
		// which filters by name.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/online/joins/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", page);
		parameters.add("size", 10);
		parameters.add("activityId", activityId);
		parameters.add("customerName", nambe);
		post(parameters, whichAPI.joinsList);
	}
	
	
	/**
	 *117.onlineJoin
	 */
	public void onlineJoin(String activityId, String pickId, String pics) {
		// The argument named pickId is sent as content; pics is one string, so the addresses of
		// uploaded images must be combined by the caller.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/online/join");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		parameters.add("content", pickId);
		parameters.add("pics", pics);
		post(parameters, whichAPI.onlineJoin);
	}
	
	
	/**
	 *118.上传图片
	 */
	public void activitiesUpload(List<String> VoucherUrls) {
		// Mirrors refundUplod against the activities upload path: each entry goes through
		// Tool.getPath and is attached under files.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/upload");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		// An empty list posts with no file parts; a null list throws at size().
		for(int k = 0; k < VoucherUrls.size(); k++){
			parameters.addFile("files", Tool.getPath(VoucherUrls.get(k)),UrlParameters.FileType.IMAGE);
		}
		post(parameters, whichAPI.activitiesUpload);
	}
	
	
	/**
	 *119.onlineVote
	 */
	public void onlineVote(String activityId) {
		// The argument named activityId goes out as dynamicJoinId, so the caller must pass the id
		// of a join entry rather than of the activity.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/online/vote");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("dynamicJoinId", activityId);
		post(parameters, whichAPI.onlineVote);
	}
	
	
	/**
	 *120.onlineCustomerJoinInfo
	 */
	public void onlineCustomerJoinInfo(String activityId) {
		// Reads the caller's own entry in an online activity.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/online/customerJoinInfo");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		post(parameters, whichAPI.onlineCustomerJoinInfo);
	}
	
	
	/**
	 *121.onlineRemoveJoin
	 */
	public void onlineRemoveJoin(String activityId) {
		// Withdraws the caller's online entry for the activity.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/online/removeJoin");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		post(parameters, whichAPI.onlineRemoveJoin);
	}
	
	
	/**
	 *122.onlineCustomerRank
	 */
	public void onlineCustomerRank(String activityId) {
		// Reads the caller's own rank in the activity.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/online/customerRank");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		post(parameters, whichAPI.onlineCustomerRank);
	}
	
	
	/**
	 *123.onlineRanks
	 */
	public void onlineRanks(String activityId, int current) {
		// Full ranking for the activity, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/online/ranks");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("activityId", activityId);
		parameters.add("size", 20);
		parameters.add("current", current);
		post(parameters, whichAPI.onlineRanks);
	}
	
	
	/**
	 *124.dynamicCustomerJoins
	 */
	public void dynamicCustomerJoins(int current) {
		// The user's dynamic activity joins, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/activities/dynamic/customerJoins");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("size", 20);
		parameters.add("current", current);
		post(parameters, whichAPI.dynamicCustomerJoins);
	}
	
	
	/**
	 *125.institutionList
	 */
	public void institutionList(int current, String longitude,String latitude, String name) {
		// Searches institutions by name near a position, 20 per page, with coordinates passed as
		// strings.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/health/institution/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("size", 20);
		parameters.add("current", current);
		parameters.add("longitude", longitude);
		parameters.add("latitude", latitude);
		parameters.add("name", name);
		post(parameters, whichAPI.institutionList);
	}
	
	
	/**
	 *126.institutionInfo
	 */
	public void institutionInfo(String id) {
		// The id argument goes out as healthInstitutionId; institutionCollect uses the same key.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/health/institution/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("healthInstitutionId", id);
		post(parameters, whichAPI.institutionInfo);
	}
	
	
	/**
	 *127.institutionCollect
	 */
	public void institutionCollect(String id) {
		// Collects an institution by healthInstitutionId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/health/institution/collect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("healthInstitutionId", id);
		post(parameters, whichAPI.institutionCollect);
	}
	
	
	/**
	 *128.institutionCustomerCollects
	 */
	public void institutionCustomerCollects(int current) {
		// Collected institutions, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/health/institution/customerCollects");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.institutionCustomerCollects);
	}
	
	
	/**
	 *129.heartCategoryList
	 */
	public void heartCategoryList() {
		// Category list whose ids feed heartBusinessList.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/whole/heart/categoryList");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.heartCategoryList);
	}
	
	
	/**
	 *130.heartBusinessList
	 */
	public void heartBusinessList(int current, String categoryId) {
		// Businesses within one category, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/whole/heart/businessList");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("categoryId", categoryId);
		parameters.add("size", 20);
		post(parameters, whichAPI.heartBusinessList);
	}
	
	
	/**
	 *131.merchantInfo
	 */
	public void merchantInfo(String id) {
		// The id argument goes out as merchantId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/merchant/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("merchantId", id);
		post(parameters, whichAPI.merchantInfo);
	}
	
	
	/**
	 *132.merchantListByParams
	 */
	public void merchantListByParams(int current, String id, String keywors) {
		// Goods of one merchant. id goes out as merchantId, and keywors as keywords, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/merchant/goods/listByParams");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("merchantId", id);
		parameters.add("keywords", keywors);
		parameters.add("size", 20);
		post(parameters, whichAPI.merchantListByParams);
	}
	
	
	/**
	 *133.merchantFollow
	 */
	public void merchantFollow(String merchantId) {
		// Follows a merchant by merchantId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/merchant/follow");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("merchantId", merchantId);
		post(parameters, whichAPI.merchantFollow);
	}
	
	
	/**
	 *134.merchantCustomerFollows
	 */
	public void merchantCustomerFollows(int current) {
		// Merchants the user follows, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/merchant/customerFollows");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.merchantCustomerFollows);
	}
	
	
	/**
	 *135.merchantByParams
	 */
	public void merchantByParams(String keywors, int current) {
		// Searches merchants by keyword; the same keywords field as merchantListByParams but
		// without a merchantId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/merchant/listByParams");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("keywords", keywors);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.merchantByParams);
	}
	
	
	/**
	 *136.invoiceApply
	 */
	public void invoiceApply(String orderMoney, String orderId, String type, String header,
			String taxNum, String bankName, String bankNum, String enterpriseAddress, String enterprisePhone) {
		// Sends nine invoice fields as given, with orderMoney and orderId first. Fields not needed
		// for a given type are still sent with whatever value the caller passes.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/invoice/apply");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderMoney", orderMoney);
		parameters.add("orderId", orderId);
		parameters.add("type", type);
		parameters.add("header", header);
		parameters.add("taxNum", taxNum);
		parameters.add("bankName", bankName);
		parameters.add("bankNum", bankNum);
		parameters.add("enterpriseAddress", enterpriseAddress);
		parameters.add("enterprisePhone", enterprisePhone);
		post(parameters, whichAPI.invoiceApply);
	}
	
	
	/**
	 *137.invoiceInfo
	 */
	public void invoiceInfo(String orderId) {
		// Looks up the invoice for an order by orderId, whereas invoice looks one up by invoiceId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/invoice/order/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.invoiceInfo);
	}
	
	
	/**
	 *138.invoice
	 */
	public void invoice(String invoiceId) {
		// Fetches one invoice by invoiceId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/invoice/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("invoiceId", invoiceId);
		post(parameters, whichAPI.invoice);
	}
	
	
	/**
	 *139.invoiceCancel
	 */
	public void invoiceCancel(String invoiceId) {
		// Cancels an invoice by invoiceId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/invoice/cancel");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("invoiceId", invoiceId);
		post(parameters, whichAPI.invoiceCancel);
	}
	
	
	/**
	 *140.invoiceUpdate
	 */
	public void invoiceUpdate(String invoiceId, String type, String header, String taxNum,
			String bankName, String bankNum, String enterpriseAddress, String enterprisePhone) {
		// Sends the same company fields as invoiceApply, keyed by invoiceId instead of orderMoney
		// and orderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/invoice/update");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("invoiceId", invoiceId);
		parameters.add("type", type);
		parameters.add("header", header);
		parameters.add("taxNum", taxNum);
		parameters.add("bankName", bankName);
		parameters.add("bankNum", bankNum);
		parameters.add("enterpriseAddress", enterpriseAddress);
		parameters.add("enterprisePhone", enterprisePhone);
		post(parameters, whichAPI.invoiceUpdate);
	}
	
	/**
	 *141.invoiceDownload
	 */
	public void invoiceDownload(String invoiceId) {
		// Headers are added in the opposite order from the other methods; both still end up on the
		// request.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/invoice/download");
		parameters.addHeader("terminal", "android");
		parameters.addHeader("auth-token", token);
		parameters.add("invoiceId", invoiceId);
		post(parameters, whichAPI.invoiceDownload);
	}
	
	
	/**
	 *142.spreadList
	 */
	public void spreadList(int type, int current) {
		// type is an int filter sent alongside the page, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/spread/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("type", type);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.spreadList);
	}
	
	
	/**
	 *143.spreadInfo
	 */
	public void spreadInfo(String skuId,int type, String couponUrl, String shopUrl) {
		// Sends the sku, the int type and two address strings, all unchanged.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/spread/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("skuId", skuId);
		parameters.add("type", type);
		parameters.add("couponUrl", couponUrl);
		parameters.add("shopUrl", shopUrl);
		post(parameters, whichAPI.spreadInfo);
	}
	
	/**
	 *144.tradeInfo
	 */
	public void tradeInfo(String tradeId) {
		// Fetches one trade by tradeId under the whole/heart path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/whole/heart/trade/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("tradeId", tradeId);
		post(parameters, whichAPI.tradeInfo);
	}
	
	
	/**
	 *145.istCategories
	 */
	public void istCategories(int type) {
		// The int type selects which category set is returned; istAd sends the same field.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/categories");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("type", type);
		post(parameters, whichAPI.istCategories);
	}
	
	
	/**
	 *146.istAd
	 */
	public void istAd(int type) {
		// Same single int type field as istCategories, against the ad path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/ad");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("type", type);
		post(parameters, whichAPI.istAd);
	}
	
	
	/**
	 *147.istList
	 */
	public void istList(String name, String categoryId, int type, 
			String longitude, String latitude, int current) {
		// Searches institutions by name, category and int type near a position, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("name", name);
		parameters.add("categoryId", categoryId);
		parameters.add("type", type);
		parameters.add("longitude", longitude);
		parameters.add("latitude", latitude);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.istList);
	}
	
	
	/**
	 *148.istInfo
	 */
	public void istInfo(String institutionId) {
		// istInfo and istRecommends both send one institutionId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("institutionId", institutionId);
		post(parameters, whichAPI.istInfo);
	}
	
	
	/**
	 *149.istRecommends
	 */
	public void istRecommends(String institutionId) {
		// Recommendations for the institution named by institutionId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/recommends");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("institutionId", institutionId);
		post(parameters, whichAPI.istRecommends);
	}
	
	
	/**
	 *150.istMemberInfo
	 */
	public void istMemberInfo(String memberId) {
		// Fetches one member by memberId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/member/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("memberId", memberId);
		post(parameters, whichAPI.istMemberInfo);
	}
	
	
	/**
	 *151.istGoodsList
	 */
	public void istGoodsList(String institutionId, int current) {
		// Goods of one institution, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/goods/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("institutionId", institutionId);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.istGoodsList);
	}
	
	
	/**
	 *152.istGoodsInfo
	 */
	public void istGoodsInfo(String goodsId) {
		// Fetches one goods item by goodsId under the ist path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/goods/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("goodsId", goodsId);
		post(parameters, whichAPI.istGoodsInfo);
	}
	
	
	/**
	 *153.istPayDirect
	 */
	public void istPayDirect(String minorId, int childId, String money, int payType, String payPassword) {
		// The argument named minorId goes out as goodsId, and the int named childId goes out as
		// score.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/pay/direct");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("goodsId", minorId);
		parameters.add("score", childId);
		// The quantity is always 1; callers cannot buy more than one unit through this method.
		parameters.add("amount", 1);
		parameters.add("money", money);
		parameters.add("payType", payType);
		// Same empty-or-transformed rule as payDirect for payPassword: empty stays empty, anything
		// else goes through Tool.getMD5, and null throws at equals.
		if (payPassword.equals("")){
			parameters.add("payPassword", "");
		}else{
			parameters.add("payPassword", Tool.getMD5(payPassword));
		}
		post(parameters, whichAPI.istPayDirect);
	}

	
	/**
	 *154.istOrderList
	 */
	public void istOrderList(String orderStatus, int current) {
		// ist orders filtered by orderStatus, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/order/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderStatus", orderStatus);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.istOrderList);
	}
	
	
	/**
	 *155.istPayOrder
	 */
	public void istPayOrder(String minorId,int childId) {
		// minorId is sent as orderId, and the int named childId is sent as payType.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/pay/order");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", minorId);
		parameters.add("payType", childId);
		post(parameters, whichAPI.istPayOrder);
	}
	
	
	/**
	 *156.istOrderRemove
	 */
	public void istOrderRemove(String minorId) {
		// minorId is sent as orderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/order/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", minorId);
		post(parameters, whichAPI.istOrderRemove);
	}
	
	
	/**
	 *157.istOrderInfo
	 */
	public void istOrderInfo(String orderId) {
		// Detail of one ist order by orderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/order/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.istOrderInfo);
	}
	
	
	/**
	 *158.istOrderCancel
	 */
	public void istOrderCancel(String orderId) {
		// Cancels one ist order by orderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/ist/order/cancel");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.istOrderCancel);
	}
	
	
	/**
	 *159.payFareDirect
	 */
	public void payFareDirect(String goodsId, String amount, String specificationIds, String province) {
		// Sends the same goods, amount and specificationIds fields as payDirect, plus a province,
		// without money, address or password.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/pay/fare/direct");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("goodsId", goodsId);
		parameters.add("amount", amount);
		parameters.add("specificationIds", specificationIds);
		parameters.add("province", province);
		post(parameters, whichAPI.payFareDirect);
	}
	

	/**
	 *160.payFareCart
	 */
	public void payFareCart(String shoppingCartIds, String province) {
		// Cart counterpart of payFareDirect: the joined shoppingCartIds string plus a province.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/pay/fare/cart");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("shoppingCartIds", shoppingCartIds);
		parameters.add("province", province);
		post(parameters, whichAPI.payFareCart);
	}
	
	
	/**
	 *161.uniformList
	 */
	public void uniformList(String name) {
		// Filters uniforms by name, with no paging fields.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("name", name);
		post(parameters, whichAPI.uniformList);
	}
		
	
	/**
	 *162.uniformInfo
	 */
	public void uniformInfo(String uniformId) {
		// Fetches one uniform by uniformId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("uniformId", uniformId);
		post(parameters, whichAPI.uniformInfo);
	}
	
	/**
	 *163.goodsIfOrder
	 */
	public void goodsIfOrder() {
		// Takes no arguments; only the token identifies the account.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/reserve/goods/ifOrder");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.goodsIfOrder);
	}
	
	
	/**
	 *164.goodsList
	 */
	public void goodsList(int type) {
		// The int type is the only filter; no paging.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/reserve/goods/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("type", type);
		post(parameters, whichAPI.goodsList);
	}
	
	
	
	/**
	 *165.goodsInfo
	 */
	public void goodsInfo(String goodsId) {
		// goodsId goes out as reserveGoodsId, the key goodsOrder, scoreOrder and bankOrder also
		// use.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/reserve/goods/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("reserveGoodsId", goodsId);
		post(parameters, whichAPI.goodsInfo);
	}
	
	
	/**
	 *166.studentDefault
	 */
	public void studentDefault() {
		// Reads the default student for the token's account.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/customer/student/default");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.studentDefault);
	}
	
	
	/**
	 *167.goodsOrder
	 */
	public void goodsOrder(String goodsId) {
		// Always orders exactly one unit; amount is a fixed 1, not an argument.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/reserve/goods/order");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("reserveGoodsId", goodsId);
		parameters.add("amount", 1);
		post(parameters, whichAPI.goodsOrder);
	}
	
	
	
	/**
	 *168.customerOrderList
	 */
	public void customerOrderList(int current) {
		// Reserve goods orders, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/reserve/goods/customer/order/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.customerOrderList);
	}
	
	/**
	 *169.uniformOrderList
	 */
	public void uniformOrderList(int current) {
		// Uniform orders, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/customer/order/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.uniformOrderList);
	}
	
	
	/**
	 *170.uniformOrder
	 */
	public void uniformOrder(String uniformId, int amount, String source) {
		// The argument named source is what goes out as specIds, and amount is an int here.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/order");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("uniformId", uniformId);
		parameters.add("amount", amount);
		parameters.add("specIds", source);
		post(parameters, whichAPI.uniformOrder);
	}
	
	
	/**
	 *171.orderUpdate
	 */
	public void orderUpdate(String uniformId, String specIds, int amount) {
		// The argument named uniformId is sent as orderId, so callers must pass the order's id
		// rather than the uniform's.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/order/update");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", uniformId);
		parameters.add("specIds", specIds);
		parameters.add("amount", amount);
		post(parameters, whichAPI.orderUpdate);
	}
	
	
	/**
	 *172.classSelect
	 */
	public void classSelect(String schoolId, String gradeId) {
		// Class choices for a school and grade; the next step after gradeSelect.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/child/classSelect");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolId", schoolId);
		parameters.add("gradeId", gradeId);
		post(parameters, whichAPI.classSelect);
	}
	
	
	/**
	 *173.scoreOrder
	 */
	public void scoreOrder(String goodsId, String password) {
		// Pays with score for one reserve item, with the quantity fixed at 1.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/reserve/goods/score/order");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("reserveGoodsId", goodsId);
		parameters.add("amount", 1);
		// There is no empty-string branch here, unlike payDirect: the password always goes through
		// Tool.getMD5.
		parameters.add("payPassword", Tool.getMD5(password));
		post(parameters, whichAPI.scoreOrder);
	}
	
	
	/**
	 *174.bankOrder
	 */
	public void bankOrder(String goodsId, String money) {
		// One reserve item paid by money, with amount fixed at 1 and money as a caller-formatted
		// string.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/reserve/goods/mini/bank/order");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("reserveGoodsId", goodsId);
		parameters.add("amount", 1);
		parameters.add("money", money);
		post(parameters, whichAPI.bankOrder);
	}
	
	
	/**
	 *175.insuranceList
	 */
	public void insuranceList() {
		// Fetches the insurance product list; no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/insurance/zj/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.insuranceList);
	}
	
	
	/**
	 *176.insuranceInfo
	 */
	public void insuranceInfo(String goodsId) {
		// goodsId goes out as productId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/insurance/zj/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("productId", goodsId);
		post(parameters, whichAPI.insuranceInfo);
	}
	
	
	/**
	 *177.videoStudents
	 */
	public void videoStudents() {
		// Lists students for the video call section; no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/students");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.videoStudents);
	}
	
	
	/**
	 *178.setMenuSelf
	 */
	public void setMenuSelf(String studentId) {
		// setMenuSelf and setMenuList each send one studentId to sibling setMenu paths.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/setMenu/self");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		post(parameters, whichAPI.setMenuSelf);
	}
	
	
	/**
	 *179.setMenuList
	 */
	public void setMenuList(String studentId) {
		// Lists plans for the student named by studentId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/setMenu/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		post(parameters, whichAPI.setMenuList);
	}
	
	
	/**
	 *180.videocallBuy
	 */
	public void videocallBuy(String studentId, String setMenuId, String payType) {
		// payType is a string here, unlike payOrder, where it is an int.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/buy");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		parameters.add("setMenuId", setMenuId);
		parameters.add("payType", payType);
		post(parameters, whichAPI.videocallBuy);
	}
	
	
	/**
	 *181.rechargeRecords
	 */
	public void rechargeRecords(String studentId, int current) {
		// A student's recharge records, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/recharge/records");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.rechargeRecords);
	}
	
	
	
	/**
	 *182.contactsSelect
	 */
	public void contactsSelect(String studentId) {
		// Contacts of one student, with no paging.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/contacts/select");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		post(parameters, whichAPI.contactsSelect);
	}
	
	
	/**
	 *183.callRecords
	 */
	public void callRecords(String contactId, String studentId, String time, int current) {
		// Call records filtered by contact, student and a time string, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/records");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("contactId", contactId);
		parameters.add("studentId", studentId);
		parameters.add("time", time);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.callRecords);
	}
	
	
	
	/**
	 *184.messageList
	 */
	public void messageList(String studentId, int current) {
		// Messages for one student, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/message/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.messageList);
	}
	
	
	
	/**
	 *185.messageSave
	 */
	public void messageSave(String studentId, String content) {
		// Posts text content for one student, unchanged.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/message/save");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		parameters.add("content", content);
		post(parameters, whichAPI.messageSave);
	}
	
	

	/**
	 *186.payFaceVoucher
	 */
	public void payFaceVoucher(String studentId) {
		// payFaceVoucher and leshunVoucher each send one studentId to sibling voucher paths.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/payFace/voucher");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		post(parameters, whichAPI.payFaceVoucher);
	}
	
	
	
	/**
	 *187.leshunVoucher
	 */
	public void leshunVoucher(String studentId) {
		// Same one-field shape as payFaceVoucher.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/leshun/voucher");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", studentId);
		post(parameters, whichAPI.leshunVoucher);
	}
	
	/**
	 *188.miniBankOrder
	 */
	public void miniBankOrder(String uniformId, String amount, String money, String number) {
		// amount and money are strings here. The argument named number goes out as specIds.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mini/bank/order");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("uniformId", uniformId);
		parameters.add("amount", amount);
		parameters.add("money", money);
		parameters.add("specIds", number);
		post(parameters, whichAPI.miniBankOrder);
	}
	
	
	
	/**
	 *189.scoreOrder1
	 */
	public void scoreOrder1(String uniformId, String amount, String password, String number) {
		// number goes out as specIds. The password always goes through Tool.getMD5, as in
		// scoreOrder.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/score/order");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("uniformId", uniformId);
		parameters.add("amount", amount);
		parameters.add("payPassword", Tool.getMD5(password));
		parameters.add("specIds", number);
		post(parameters, whichAPI.scoreOrder1);
	}
	
	
	
	/**
	 *190.schoolbagList 学生书包列表
	 */
	public void schoolbagList() {
		// Lists the account's bags; no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.schoolbagList);
	}
	
	
	
	/**
	 *191.addBag 添加学生书包
	 */
	public void addBag(String imei, String name, String password) {
		// Registers a bag by imei with a display name and a binding password. The password is
		// added as given.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/save");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("imei", imei);
		parameters.add("name", name);
		parameters.add("password", password);
		post(parameters, whichAPI.addBag);
	}
	
	
	
	/**
	 *192.schoolbagApply申请绑定学生书包
	 */
	public void schoolbagApply(String imei, String password) {
		// Asks to bind an existing bag by imei and its binding password. applyList and
		// agreeOrRefuse then handle the request from the owner's side.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/apply");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("imei", imei);
		parameters.add("password", password);
		post(parameters, whichAPI.schoolbagApply);
	}
	
	
	
	/**
	 *193.fenceList 学生书包围栏列表
	 */
	public void fenceList(String schoolbagId) {
		// Lists the fences of one bag by schoolbagId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/fence/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		post(parameters, whichAPI.fenceList);
	}
	
	
	
	/**
	 *194.fenceSave新增学生书包围栏
	 */
	public void fenceSave(String schoolbagId, String fenceName, String radius, String longitude,String latitude) {
		// Sends radius, longitude and latitude as strings exactly as the caller formats them; no
		// range check happens here.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/fence/save");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		parameters.add("fenceName", fenceName);
		parameters.add("radius", radius);
		parameters.add("longitude", longitude);
		parameters.add("latitude", latitude);
		post(parameters, whichAPI.fenceSave);
	}
	
	
	/**
	 *195.updateStatus修改学生书包围栏状态
	 */
	public void updateStatus(String fenceId, String status) {
		// The fence is identified by fenceId, and status is a string passed through unchanged.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/fence/updateStatus");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("fenceId", fenceId);
		parameters.add("status", status);
		post(parameters, whichAPI.updateStatus);
	}
	
	
	/**
	 *196.fenceRemove删除围栏
	 */
	public void fenceRemove(String fenceId) {
		// Deletes one fence by fenceId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/fence/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("fenceId", fenceId);
		post(parameters, whichAPI.fenceRemove);
	}
	
	
	/**
	 *197.fenceUpdate修改围栏信息
	 */
	public void fenceUpdate(String fenceId, String fenceName, String radius, String longitude,String latitude) {
		// Takes the same geometry fields as fenceSave but is keyed by fenceId instead of
		// schoolbagId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/fence/update");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("fenceId", fenceId);
		parameters.add("fenceName", fenceName);
		parameters.add("radius", radius);
		parameters.add("longitude", longitude);
		parameters.add("latitude", latitude);
		post(parameters, whichAPI.fenceUpdate);
	}
	
	
	/**
	 *198.fencAccessRecord围栏出入记录
	 */
	public void fencAccessRecord(String schoolbagId, String startTime,String endTime, int current) {
		// Entry and exit records between two time strings, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/fence/accessRecord");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		parameters.add("startTime", startTime);
		parameters.add("endTime", endTime);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.fencAccessRecord);
	}
	
	
	/**
	 *199.traceList轨迹列表
	 */
	public void traceList(String schoolbagId, String startTime, String endTime) {
		// Returns the bag's track between two time strings, with no paging, unlike
		// fencAccessRecord.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/trace/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		parameters.add("startTime", startTime);
		parameters.add("endTime", endTime);
		post(parameters, whichAPI.traceList);
	}
	
	
	/**
	 *200.bagSendCommand向书包发送指令
	 */
	public void bagSendCommand(String schoolbagId, String command) {
		// command is an opaque string passed through unchanged; this class does not define or
		// check its values.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/sendCommand");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		parameters.add("command", command);
		post(parameters, whichAPI.bagSendCommand);
	}
	
	
	/**
	 *201.bindCustomerList绑定用户列表
	 */
	public void bindCustomerList(String schoolbagId) {
		// Lists the users bound to one bag.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/bindCustomer/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		post(parameters, whichAPI.bindCustomerList);
	}
	
	
	/**
	 *202.bindCustomerUnbind解除用户绑定关系
	 */
	public void bindCustomerUnbind(String bindId) {
		// Removes one binding by bindId; unbindSelf sends schoolbagId as well.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/bindCustomer/unbind");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("bindId", bindId);
		post(parameters, whichAPI.bindCustomerUnbind);
	}
	
	
	/**
	 *203.applyList
	 */
	public void applyList(String id) {
		// The id argument is sent as schoolbagId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/apply/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		post(parameters, whichAPI.applyList);
	}
	
	
	
	/**
	 *204.agreeOrRefuse
	 */
	public void agreeOrRefuse(String applyId, String type) {
		// The argument named type is sent as agreeOrRefuse, so its value decides the answer to the
		// request named by applyId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/apply/agreeOrRefuse");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("applyId", applyId);
		parameters.add("agreeOrRefuse", type);
		post(parameters, whichAPI.agreeOrRefuse);
	}
	
	
	
	/**
	 *205.schoolbagInfo
	 */
	public void schoolbagInfo(String id) {
		// The id argument is sent as schoolbagId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		post(parameters, whichAPI.schoolbagInfo);
	}
	
	
	
	/**
	 *206.schoolbagUpdateName修改学生书包名称
	 */
	public void schoolbagUpdateName(String schoolbagId, String name) {
		// Renames the bag named by schoolbagId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/updateName");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		parameters.add("name", name);
		post(parameters, whichAPI.schoolbagUpdateName);
	}
	
	
	
	/**
	 *207.schoolbagUpdateIcon修改学生书包头像
	 */
	public void schoolbagUpdateIcon(String schoolbagId, String iconPath) {
		// iconPath is sent as a text field; this request attaches no file.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/updateIcon");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		parameters.add("iconPath", iconPath);
		post(parameters, whichAPI.schoolbagUpdateIcon);
	}
	
	
	
	
	/**
	 *208.schoolbagUpdatePassword修改学生书包绑定密码
	 */
	public void schoolbagUpdatePassword(String schoolbagId, String password, String captcha) {
		// Takes a password and a captcha; schoolbagCaptcha is the request that asks for the
		// captcha for this bag.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/updatePassword");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		parameters.add("password", password);
		parameters.add("captcha", captcha);
		post(parameters, whichAPI.schoolbagUpdatePassword);
	}
	
	
	/**
	 *209.schoolbagCaptcha获取学生书包绑定密码验证码
	 */
	public void schoolbagCaptcha(String schoolbagId) {
		// Only schoolbagId is sent, so the captcha is tied to that bag.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/captcha");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		post(parameters, whichAPI.schoolbagCaptcha);
	}
	
	
	
	/**
	 *210.updateWorkMode修改学生书包工作模式
	 */
	public void updateWorkMode(String schoolbagId, String workMode) {
		// workMode is a string passed through unchanged.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/updateWorkMode");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		parameters.add("workMode", workMode);
		post(parameters, whichAPI.updateWorkMode);
	}
	
	
	
	/**
	 *211.updateRestTime修改学生书包自定义模式
	 */
	public void updateRestTime(String schoolbagId, String activeTime, String dormancyTime,String status) {
		// Sends two time strings and a status string for the bag's custom mode, all unchanged.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/updateRestTime");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		parameters.add("activeTime", activeTime);
		parameters.add("dormancyTime", dormancyTime);
		parameters.add("status", status);
		post(parameters, whichAPI.updateRestTime);
	}
	
	
	
	/**
	 *212.unbindSelf解除书包绑定自己的关系
	 */
	public void unbindSelf(String schoolbagId, String bindId) {
		// Sends both schoolbagId and bindId, unlike bindCustomerUnbind, which sends bindId alone.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/bindCustomer/unbindSelf");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", schoolbagId);
		parameters.add("bindId", bindId);
		post(parameters, whichAPI.unbindSelf);
	}
	
	
	
	/**
	 *213.miniBankOrder1商城订单创建
	 */
	public void miniBankOrder1(String uniformId,String param1,String param2,String param3,String addressId) {
		// Maps the generic arguments onto fields: param1 goes out as amount, param2 as money and
		// param3 as specIds, followed by addressId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/mini/bank/order");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("uniformId", uniformId);
		parameters.add("amount", param1);
		parameters.add("money", param2);
		parameters.add("specIds", param3);
		parameters.add("addressId", addressId);
		post(parameters, whichAPI.miniBankOrder1);
	}
	
	
	
	
	/**
	 *214.mallScoreOrder积分下单
	 */
	public void mallScoreOrder(String uniformId,String param1,String param2,String param3,String addressId) {
		// param1 goes out as amount and param3 as specIds. param2 is the password and is always
		// passed through Tool.getMD5 into payPassword.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/score/order");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("uniformId", uniformId);
		parameters.add("amount", param1);
		parameters.add("payPassword", Tool.getMD5(param2));
		parameters.add("specIds", param3);
		parameters.add("addressId", addressId);
		post(parameters, whichAPI.mallScoreOrder);
	}
	
	
	/**
	 *215.mallOrderInfo获取订单详情
	 */
	public void mallOrderInfo(String orderId) {
		// mallOrderInfo through mallOrderConfirm each send one orderId to sibling
		// uniform/mall/order paths.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/order/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.mallOrderInfo);
	}
	
	
	/**
	 *216.mallOrderLogistics查询已下单商品物流状态
	 */
	public void mallOrderLogistics(String orderId) {
		// Fetches delivery status for the mall order.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/order/logistics");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.mallOrderLogistics);
	}
	
	
	/**
	 *217.mallOrderCancel取消订单
	 */
	public void mallOrderCancel(String orderId) {
		// Cancels the mall order itself, unlike mallOrdercancel further down, which cancels a
		// refund.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/order/cancel");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.mallOrderCancel);
	}
	
	
	
	/**
	 *218.mallOrderConfirm确认订单
	 */
	public void mallOrderConfirm(String orderId) {
		// Confirms receipt of the mall order.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/order/confirm");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.mallOrderConfirm);
	}
	
	
	/**
	 *219.mallUploadVoucher上传图片
	 */
	public void mallUploadVoucher(List<String> list) {
		// Same upload loop as refundUplod, against the mall refund voucher path; each path goes
		// through Tool.getPath and is attached under files.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/refund/order/uploadVoucher");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		// An empty list posts the request with no file parts; a null list throws at size().
		for(int k = 0; k < list.size(); k++){
			parameters.addFile("files", Tool.getPath(list.get(k)),UrlParameters.FileType.IMAGE);
		}
		post(parameters, whichAPI.mallUploadVoucher);
	}
	
	
	/**
	 *220.mallRefundSave退单申请
	 */
	public void mallRefundSave(String orderId, String voucherUrls, String cause) {
		// voucherUrls is a single string, so any voucher images uploaded earlier must be supplied
		// already combined by the caller.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/refund/order/save");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		parameters.add("voucherUrls", voucherUrls);
		parameters.add("cause", cause);
		post(parameters, whichAPI.mallRefundSave);
	}
	
	
	/**
	 *221.mallOrderList商城退单列表
	 */
	public void mallOrderList(int current) {
		// Despite the name, this lists mall refund orders, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/refund/order/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.mallOrderList);
	}
	
	
	/**
	 *222.uniformRemove
	 */
	public void uniformRemove(String orderId) {
		// Removes a uniform order by orderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/order/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("orderId", orderId);
		post(parameters, whichAPI.uniformRemove);
	}
	
	
	/**
	 *223.mallrefundinfo
	 */
	public void mallrefundinfo(String refundOrderId) {
		// Looks up one mall refund by refundOrderId, the key the next three methods share.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/refund/order/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("refundOrderId", refundOrderId);
		post(parameters, whichAPI.mallrefundinfo);
	}
	
	
	
	/**
	 *224.mallOrdercancel
	 */
	public void mallOrdercancel(String refundOrderId) {
		// Cancels a mall refund, not an order, by refundOrderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/refund/order/cancel");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("refundOrderId", refundOrderId);
		post(parameters, whichAPI.mallOrdercancel);
	}
	
	
	
	/**
	 *225.mallRefundExpressNo
	 */
	public void mallRefundExpressNo(String refundOrderId, String refundExpressNo) {
		// Sends the return tracking number as expressNo for the refund.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/refund/order/expressNo");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("refundOrderId", refundOrderId);
		parameters.add("expressNo", refundExpressNo);
		post(parameters, whichAPI.mallRefundExpressNo);
	}
	
	
	/**
	 *226.mallRefundRemove
	 */
	public void mallRefundRemove(String refundOrderId) {
		// Removes one mall refund record by refundOrderId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/uniform/mall/refund/order/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("refundOrderId", refundOrderId);
		post(parameters, whichAPI.mallRefundRemove);
	}
	
	/**
	 *227.mealOrderList
	 */
	public void mealOrderList(String startdata, String date, String studentId, int current) {
		// The argument named startdata goes out as startDate, and date as endDate, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/group/meal/order/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("startDate", startdata);
		parameters.add("endDate", date);
		parameters.add("studentId", studentId);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.mealOrderList);
	}
	

	/**
	 *228.verifyCode
	 */
	public void verifyCode(String str) {
		// The string argument is sent as mobile, and this request carries the auth-token header
		// even though it precedes a code login.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/verifyCode");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("mobile", str);
		post(parameters, whichAPI.verifyCode);
	}
	
	
	
	/**
	 *229.verifyCodeLogin
	 */
	public void verifyCodeLogin(String phone, String content) {
		// Pairs with verifyCode: the same mobile plus the received code under captcha. It also
		// carries auth-token.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/app/verifyCode/login");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("mobile", phone);
		parameters.add("captcha", content);
		post(parameters, whichAPI.verifyCodeLogin);
	}
	
	
	
	/**
	 *230.addElectron添加电子书包
	 */
	public void addElectron(String imei, String name, String password) {
		// Electron counterpart of addBag: imei, name and a binding password added as given.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/save");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("imei", imei);
		parameters.add("name", name);
		parameters.add("password", password);
		post(parameters, whichAPI.addElectron);
	}
	
	
	
	
	/**
	 *231.electronList电子书包列表
	 */
	public void electronList() {
		// Lists the account's electron bags; no arguments.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.electronList);
	}
	
	
	
	
	/**
	 *232.electronApply申请绑定电子书包
	 */
	public void electronApply(String imei, String password) {
		// Electron counterpart of schoolbagApply, sending imei and password.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/apply");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("imei", imei);
		parameters.add("password", password);
		post(parameters, whichAPI.electronApply);
	}
	

	/**
	 *233.electronCaptcha
	 */
	public void electronCaptcha(String id) {
		// The id argument is sent as schoolbagId; electronUpdatePassword then uses the captcha.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/captcha");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		post(parameters, whichAPI.electronCaptcha);
	}
	
	
	/**
	 *234.electronUpdatePassword修改电子书包绑定密码
	 */
	public void electronUpdatePassword(String id, String password,String code) {
		// The argument named code goes out as captcha, and id as schoolbagId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/updatePassword");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		parameters.add("password", password);
		parameters.add("captcha", code);
		post(parameters, whichAPI.electronUpdatePassword);
	}
	
	
	
	/**
	 *235.electronUpdateIcon修改电子书包icon
	 */
	public void electronUpdateIcon(String id, String url) {
		// The argument named url goes out as the text field iconPath; no file is attached.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/updateIcon");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		parameters.add("iconPath", url);
		post(parameters, whichAPI.electronUpdateIcon);
	}
	
	
	
	/**
	 *236.electronUpdateName修改电子书包名称
	 */
	public void electronUpdateName(String id, String name) {
		// Renames the electron bag; id goes out as schoolbagId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/updateName");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		parameters.add("name", name);
		post(parameters, whichAPI.electronUpdateName);
	}
	
	
	
	/**
	 *237.electronInfo电子书包详情
	 */
	public void electronInfo(String id) {
		// Detail of one electron bag by schoolbagId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		post(parameters, whichAPI.electronInfo);
	}
	
	
	
	/**
	 *238.electronSendCommand向电子书包发送指令
	 */
	public void electronSendCommand(String id, String command) {
		// command is an opaque string passed through unchanged.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/sendCommand");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		parameters.add("command", command);
		post(parameters, whichAPI.electronSendCommand);
	}
	
	
	
	/**
	 *239.electronUnbindSelf
	 */
	public void electronUnbindSelf(String bagId, String bindId) {
		// Sends both the bag id and the binding id, like unbindSelf for the other bag type.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/bindCustomer/unbindSelf");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", bagId);
		parameters.add("bindId", bindId);
		post(parameters, whichAPI.electronUnbindSelf);
	}
	
	
	
	/**
	 *240.electronBindList
	 */
	public void electronBindList(String id) {
		// Users bound to one electron bag.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/bindCustomer/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		post(parameters, whichAPI.electronBindList);
	}
	
	
	
	
	/**
	 *241.electronWorkMode
	 */
	public void electronWorkMode(String id, String mode) {
		// mode goes out as workMode.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/updateWorkMode");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		parameters.add("workMode", mode);
		post(parameters, whichAPI.electronWorkMode);
	}
	
	
	
	/**
	 *242.electronCustomerUnbind
	 */
	public void electronCustomerUnbind(String id) {
		// Sends only bindId to the electron unbind path; electronUnbind builds exactly the same
		// request under another number.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/bindCustomer/unbind");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("bindId", id);
		post(parameters, whichAPI.electronCustomerUnbind);
	}
	
	
	/**
	 *243.electronApplyList
	 */
	public void electronApplyList(String id) {
		// Pending bind requests for one electron bag.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/apply/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		post(parameters, whichAPI.electronApplyList);
	}
	
	
	
	/**
	 *244.electronagreeOrRefuse
	 */
	public void electronagreeOrRefuse(String applyId, String agreeOrRefuse) {
		// The agreeOrRefuse string decides the answer for applyId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/apply/agreeOrRefuse");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("applyId", applyId);
		parameters.add("agreeOrRefuse", agreeOrRefuse);
		post(parameters, whichAPI.electronagreeOrRefuse);
	}
	
	
	/**
	 *245.electronAccessRecord
	 */
	public void electronAccessRecord(String id, String startTime,String endTime, int current) {
		// Entry and exit records between two time strings, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/fence/accessRecord");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		parameters.add("startTime", startTime);
		parameters.add("endTime", endTime);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.electronAccessRecord);
	}
	
	
	
	
	/**
	 *246.electronupdateStatus
	 */
	public void electronupdateStatus(String id, String state) {
		// The id argument is a fence id and goes out as fenceId, and state goes out as status.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/fence/updateStatus");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("fenceId", id);
		parameters.add("status", state);
		post(parameters, whichAPI.electronupdateStatus);
	}
	
	
	/**
	 *247.electronRemove
	 */
	public void electronRemove(String id) {
		// Despite the name, this removes a fence: the id argument goes out as fenceId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/fence/remove");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("fenceId", id);
		post(parameters, whichAPI.electronRemove);
	}
	
	
	
	/**
	 *248.electronfenceList
	 */
	public void electronfenceList(String id) {
		// Fences of one electron bag by schoolbagId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/fence/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		post(parameters, whichAPI.electronfenceList);
	}
	
	
	
	/**
	 *249.electronfenceSave
	 */
	public void electronfenceSave(Electron electron) {
		// Unlike the form-based calls, this sends no named fields: the whole Electron object
		// becomes the request body, together with the token and terminal headers.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/fence/save");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		// The Content-Type header is set explicitly to match the JSON body attached on the next
		// line.
		parameters.addHeader("Content-Type","application/json");
		parameters.addFile("", electron,UrlParameters.FileType.JSON);  //以JSON请求体提交
		post(parameters, whichAPI.electronfenceSave);
	}
	
	
	
	
	/**
	 *250.electronfenceUpdate
	 */
	public void electronfenceUpdate(Electron electron) {
		// Same JSON-body approach as electronfenceSave, so the fence to change must be identified
		// inside the Electron object rather than by a separate field.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/fence/update");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.addHeader("Content-Type","application/json");
		parameters.addFile("", electron,UrlParameters.FileType.JSON);  //以JSON请求体提交
		post(parameters, whichAPI.electronfenceUpdate);
	}
	
	
	
	
	/**
	 *251.electrontraceList
	 */
	public void electrontraceList(String id,String startTime, String endTime) {
		// Track of the electron bag between two time strings, with no paging.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/trace/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		parameters.add("startTime", startTime);
		parameters.add("endTime", endTime);
		post(parameters, whichAPI.electrontraceList);
	}
	
	
	
	/**
	 *252.electronContacts
	 */
	public void electronContacts(String id) {
		// Reads the contact numbers set through addContacts.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/contacts");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		post(parameters, whichAPI.electronContacts);
	}
	
	
	
	/**
	 *253.addContacts
	 */
	public void addContacts(String id, String mainPhone, String sosPhone1,
			String sosPhone2, String sosPhone3, String sosPhone4) {
		// The first SOS number is sent under sosPhone1, but the next three arguments go out as
		// phone2, phone3 and phone4 without the sos prefix.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/contacts/set");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		parameters.add("mainPhone", mainPhone);
		parameters.add("sosPhone1", sosPhone1);
		parameters.add("phone2", sosPhone2);
		parameters.add("phone3", sosPhone3);
		parameters.add("phone4", sosPhone4);
		post(parameters, whichAPI.addContacts);
	}
	
	
	
	/**
	 *254.muteList
	 */
	public void muteList(String id) {
		// Mute periods of one electron bag.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/mute/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		post(parameters, whichAPI.muteList);
	}
	
	
	
	/**
	 *255.muteSave
	 */
	public void muteSave(MuteSave save) {
		// Like the fence calls, the MuteSave object is sent as the JSON body, with Content-Type
		// set explicitly; no form fields are added.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/mute/save");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.addHeader("Content-Type","application/json");
		parameters.addFile("", save,UrlParameters.FileType.JSON);  //以JSON请求体提交
		post(parameters, whichAPI.muteSave);
	}
	
	
	
	/**
	 *256.electronUnbind
	 */
	public void electronUnbind(String id) {
		// Identical request to electronCustomerUnbind (same path, same bindId field); only the
		// request number handed to post differs.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/electron/schoolbag/bindCustomer/unbind");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("bindId", id);
		post(parameters, whichAPI.electronUnbind);
	}
	
	
	
	
	
	/**
	 *257.categorySelect
	 */
	public void categorySelect() {
		// Equipment categories whose ids feed equipmentList.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/equipment/category/select");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.categorySelect);
	}
	
	
	
	
	/**
	 *258.equipmentList
	 */
	public void equipmentList(String categoryId, int current) {
		// Equipment within one category, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/equipment/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("categoryId", categoryId);
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.equipmentList);
	}
	
	
	/**
	 *259.category服务页面
	 */
	public void category() {
		// Provider categories; their ids feed providerList.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/provider/category/select");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		post(parameters, whichAPI.category);
	}
	
	
	
	/**
	 *260.服务页面
	 */
	public void providerList(String categoryId) {
		// Providers in one category, with no paging.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/provider/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("categoryId", categoryId);
		post(parameters, whichAPI.providerList);
	}
	
	
	
	/**
	 *261.providerVote
	 */
	public void providerVote(String id) {
		// The id argument is sent as providerSchoolId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/provider/vote");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("providerSchoolId", id);
		post(parameters, whichAPI.providerVote);
	}
	
	
	
	/**
	 *262.福利列表
	 */
	public void welfareList(int current) {
		// Welfare offers, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/welfare/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.welfareList);
	}
	
	
	
	/**
	 *263	福利领取
	 */
	public void welfareGet(String id) {
		// Claims one welfare offer; the id argument goes out as welfareId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/welfare/get");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("welfareId", id);
		post(parameters, whichAPI.welfareGet);
	}
	
	
	
	/**
	 *264.welfareCustomers
	 */
	public void welfareCustomers(int current) {
		// The user's claimed welfare items, 20 per page.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/welfare/customers");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.welfareCustomers);
	}
	
	
	
	
	/**
	 *265.welfareUse
	 */
	public void welfareUse(String id) {
		// Uses one claimed item; here the id is a welfareCustomerId, not a welfareId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/welfare/use");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("welfareCustomerId", id);
		post(parameters, whichAPI.welfareUse);
	}
	
	
	/**
	 *266.newsList
	 */
	public void newsList(int current) {
		// Education news, 20 per page, unlike newList, which pages by 10 and filters by school.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/edu/news/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.newsList);
	}
	
	/**
	 *267.newsnfo
	 */
	public void newsnfo(String id) {
		// The id argument is sent as eduNewsId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/edu/news/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("eduNewsId", id);
		post(parameters, whichAPI.newsnfo);
	}
	
	
	/**
	 *268.studentImgUpload
	 */
	public void studentImgUpload(String url) {
		// Like headImgUpload, the path is attached with addFile under file as an IMAGE, with no
		// other fields.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/studentImgUpload");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.addFile("file", url,UrlParameters.FileType.IMAGE);
		post(parameters, whichAPI.studentImgUpload);
	}
	
	
	
	/**
	 *269.updateStudentFaceImg
	 */
	public void updateStudentFaceImg(String id, String imgUrl, String facUrl) {
		// imgUrl goes out as outUserImgPath, and facUrl as outUserImgUrl.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/video/call/updateStudentFaceImg");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("studentId", id);
		parameters.add("outUserImgPath", imgUrl);
		parameters.add("outUserImgUrl", facUrl);
		post(parameters, whichAPI.updateStudentFaceImg);
	}
	
	
	/**
	 *270.flowInfo
	 */
	public void flowInfo(String id) {
		// Reads flow info for one bag by schoolbagId.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/flow/info");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		post(parameters, whichAPI.flowInfo);
	}
	
	/**
	 *271.payorderList
	 */
	public void payorderList(String id, int page) {
		// Orders for one bag, 20 per page; page goes out as current.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/order/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", id);
		parameters.add("current", page);
		parameters.add("size", 20);
		post(parameters, whichAPI.payorderList);
	}
	
	
	
	
	/**
	 *272.packageList
	 */
	public void packageList(int type) {
		// The int type is the only filter; no paging.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/package/list");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("type", type);
		post(parameters, whichAPI.packageList);
	}
	
	
	
	/**
	 *273.packageBuy
	 */
	public void packageBuy(String bagId, String packageId) {
		// Buys a package for a bag. payType is fixed inside the method rather than chosen by the
		// caller.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/schoolbag/package/buy");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("schoolbagId", bagId);
		parameters.add("packageId", packageId);
		parameters.add("payType", 3);
		post(parameters, whichAPI.packageBuy);
	}
	
	
	
	
	/**
	 *274.unUse可使用 未使用福利列表
	 */
	public void unUse(int current) {
		// unUse, isUse and pastUse share one shape: the page, a size of 20 and the token,
		// differing only in path and request number.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/welfare/un/use");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.unUse);
	}
	
	
	/**
	 *276.isUse即将到期 未使用福利列表
	 */
	public void isUse(int current) {
		// Same fields as unUse, against the is/use path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/welfare/is/use");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.isUse);
	}
	
	
	/**
	 *275.pastUse 过期失效 未使用福利列表
	 */
	public void pastUse(int current) {
		// Same fields as unUse, against the past/use path.
		UrlParameters parameters = new UrlParameters();
		parameters.setUrl("/sc-app/welfare/past/use");
		parameters.addHeader("auth-token", token);
		parameters.addHeader("terminal", "android");
		parameters.add("current", current);
		parameters.add("size", 20);
		post(parameters, whichAPI.pastUse);
	}
}
