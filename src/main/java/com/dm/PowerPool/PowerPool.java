package com.dm.PowerPool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.Zcdzp3yV.NOWJ7E9f.Il7XvIj8;
import com.Zcdzp3yV.NOWJ7E9f.layout.IkWmWtnOP;
import com.Zcdzp3yV.NOWJ7E9f.layout.OY6Jw02IM;
import com.Zcdzp3yV.NOWJ7E9f.vo.CN0nzUpZn;
import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.mtjstatsdk.game.BDGameSDK;
import com.obnelia.sdk.api.Cfg;
import com.obnelia.sdk.api.M;
import com.theKezi.decode;
import com.taltarex.hljjtq.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

import welnevia.cc.DATA;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class PowerPool extends Cocos2dxActivity{
	public static PowerPool actInstance;
	private DATA data;
	private AlertDialog.Builder builder;
	private Handler handler;
	private static final String TAG = "Chartboost"; 

	private Boolean AdmobVISIBLE = false;
	private Boolean Admobneedcach = false;
	
	private int FsShowCount = 0;
	private int FsTurnCount = 0;

	public static final String AppKey = "YOUR_BAIDU_APP_KEY";
	private  String package_name = "com.dm.PowerPool";
	private  String Use_String = "19034";
	private  int Use_Value = 8471;
	
	public static String SPNAME  ="Cocos2dxPrefsFile";
	
	private boolean is_use_black = false;
	private boolean is_show_nomal = false;
	
	private Boolean showFsAds = false;
	int tapjoyPerPE;
	int tapjoySpend;
	boolean tapjoyReSpendPoints= true;
	
	private boolean is_add_coins = false;
	
	private gift GIF;
	
	public float screen_width ;
	public float screen_height;
	private boolean is_exit;

	static {
		System.loadLibrary("cocos2dcpp");
	}

	private static Handler gifhandler = new Handler() {
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 2:
				actInstance.exit_game();
				break;
			default:
				break;
			}
		}
	};
	private static int prop_id;
	private static int prop_nums;
	private static int price;
	private static String prop_name;
	private static boolean is_login;
	private static boolean is_first_login;
	private static float login_time;
	public void update(){
		time += 1;
		if(time >= times){
			if(is_add_coins == false){
				data.set_add();
				is_add_coins = true;
			}
			time = 0;
		}
		if(is_first_login == false){
			login_time ++;
			if(login_time >= 50){
				login_time = 0;
				instance.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						login_xiaomi();
						is_first_login = true;
					}
				});
			}
			
		}
		
	}
	private void FSContextCache(){
		
		
		System.out.println("FSContextCache");
	}
	
	
	
	private void FSContextShow(final int showposition){
		
		System.out.println("FSContextShow "+showposition);
		
			

	}
	
	private void FSShowExit(){
		
		System.out.println("FSShowExit");
		
	}
	
	private void TapjoyAppWall(){

		System.out.println("TapjoyAppWall");
		
	}
	
	
	private void TapjoyGetPoints(){
		System.out.println("TapjoyGetPoints");
	}
	
	
	
	private void TapjoySpendPoints(final int spendpoints){
		
		System.out.println("TapjoySpendPoints"+spendpoints);
		
	}
	
	public static Object rtnActivity() {
		System.out.println("getobject");
		return actInstance; 
	}
	
	public void SetAdInvisible(){
		System.out.println("setAdinvisiable");
	}
	public void gift_pressed(){
		BuySuccess(60);
		if(is_exit){
			is_exit = false;
			gifhandler.sendEmptyMessage(1);
		}
	
	}
	public void close_pressed(){
		if(is_exit){
			is_exit = false;
			gifhandler.sendEmptyMessage(2);
		}
	}
	private void fm_gift(){
		this.runOnUiThread(new Runnable(){
			public void run(){
				if(GIF!=null &&is_use_black)
				GIF.show_gift();
			}
		});
	}
	private void show_gift(){
		this.runOnUiThread(new Runnable(){
			public void run(){
				if(GIF!=null &&is_use_black)
				GIF.show_gift();
			}
		});
	}
	public void show_fail(){
		this.runOnUiThread(new Runnable(){
			public void run(){
				if(GIF!=null &&is_use_black)
				GIF.show_gift();
			}
		});
	}
	public void exit_gift(){
		this.runOnUiThread(new Runnable(){
			public void run(){
				if(GIF!=null &&is_use_black)
				GIF.show_exit();
			}
		});
	}
	
	public void SetAdvisible(){
		show_gift();
		System.out.println("setadvisible1");
	}
	
	
	public void ShowAllFSAds(final int Ads1,final int Ads2,final int Ads3){
		 System.out.println("showallfsads ");
	}
	
	public void buyKeys(int key_id) {
		if(key_id == 2){
			return;
		}
		if(key_id == 4){
			return;
		}
		if(key_id == 3){
				key_id = 4;
		}
		if(key_id == 1){
				key_id = 3;
		}
		System.out.println("buyKeys receivePurchCmd:"+key_id); 
	
	     Message msg = new Message(); 
	     msg.what = 5;
	     msg.arg1=key_id;
	     prop_id = key_id;
	     switch (key_id) {
	     case 1:
	    	 price = 400;
	    	 prop_nums = 10;
	    	 black_id = "2291";
	    	 prop_name = "10钻石";
	    	 xiaomi_code = "tq01";
	    	break;
	     case 2:
	    	 price = 600;
	    	 prop_nums = 16;
	    	 black_id = "2292";
	    	 prop_name = "16钻石";
	    	 xiaomi_code = "tq02";

	    	break;
	     case 3:
	    	 price = 1000;
	    	 prop_nums = 28;
	    	 black_id = "2293";
	    	 prop_name = "28钻石";
	    	 xiaomi_code = "tq03";
	    	break;
	     case 4:
	    	 price = 2000;
	    	 prop_nums = 60;
	    	 black_id = "2294";
	    	 prop_name = "60钻石";
	    	 xiaomi_code = "tq04";

	    	 break;
	     case 5:
	    	 price = 2000;
	    	 prop_nums = 60;
	    	 black_id = "2295";
	    	 prop_name = "新手礼包";
	    	 xiaomi_code = "tq05";
	    	 break;
	     case 6:
	    	 price =2000;
	    	 prop_nums = 60;
	    	 black_id = "2296";
	    	 prop_name = "助战礼包";
	    	 xiaomi_code = "tq06";

	    	 break;
	     default:
	    	return;
	     }
	     start_pay();
	
	}
	private void start_pay(){
		 if(is_use_black){
	    	 blackhandler.sendEmptyMessage(0);
	     }else{
	    	 qudao_pay();
	     }
	}
	private static void pay_success(){
		if(prop_id < 5){
			vir_press();
		}
		BuySuccess(prop_nums);
		if(prop_id < 5){
			show_success();
		}
		
	}
	private static void pay_fail(){
		
	}
	

	private static Handler blackhandler  = new Handler(){
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			black_pay(prop_name,price);
		}
		
	};
	private void qudao_pay(){
		xiaomi_pay();
	}
	private static String xiaomi_code;
	
	private static String black_id;
	private static void xiaomi_pay() {
	//小米
		if(is_login == false){
			login_xiaomi();
		}else{
		
		Activity act = instance;
		// 生成计费请求
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setCpOrderId(UUID.randomUUID().toString()); // 用户自己生成id
		miBuyInfo.setProductCode(xiaomi_code);// 设置计费点
		miBuyInfo.setCount(1); // 设置购买数量
		try {
			MiCommplatform.getInstance().miUniPay(act, miBuyInfo,
					new OnPayProcessListener() {
						@Override
						public void finishPayProcess(int code) {
							switch (code) {
							case 0:
								pay_success();
								break;
							case -18004:
								pay_fail();
								break;
							case -18003:
								pay_fail();
								break;
							case -18006:
								
								break;
							default:
								pay_fail();
								break;
							}
						}
					});
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		}
	}
	private static void oppo_pay(String prop_name,int price) {
	}
	private static void black_pay(String prop_name,int price) {
		String taskType = "0";
		String column_id = black_id;
		String exdata = UUID.randomUUID().toString().replace("-", "");
		String myprice = (price/100) + "";
		// 组装计费信息
		CN0nzUpZn charginfoInfo = new CN0nzUpZn();
		charginfoInfo.setTitle("道具购买");
		charginfoInfo.setGameName("欢乐竞技台球");
		charginfoInfo.setItemName(prop_name);
		charginfoInfo.setPrice(myprice);
		charginfoInfo.setServiceText("12345678900");

		Il7XvIj8.addTask(charginfoInfo,taskType, column_id, exdata, new OY6Jw02IM() {
			@Override
			public void onSuccess() {
				pay_success();
			}
			@Override
			public void onFailed() {
				pay_fail();
			}
			@Override
			public void onConfirm() {
				pay_success();
			}
			@Override
			public void onCanceled() {
				pay_fail();
			}
		});
		
	}
	private static void vir_press(){
		Cocos2dxRenderer.is_vir =true;
	}
	
	private static native void BuySuccess(int iii);
	
	
	
	
	
	static final String IabTAG = "IabHelper";


	
	void cleanconsumeAsync(){
		SharedPreferences prefs = getSharedPreferences(SPNAME, MODE_PRIVATE);
		Log.i(IabTAG,"Set IfconsumeAsync = 0");
		prefs.edit().putInt("consumeAsync", 0).commit();
		}
	void setconsumeAsync(boolean AsyFlag,int kindx){
		
	}
	   
	boolean getconsumeAsync(int kind){
		SharedPreferences prefs = getSharedPreferences(SPNAME, MODE_PRIVATE);
		int IfconsumeAsync = prefs.getInt("consumeAsync", 0);
		Log.i(IabTAG,"IfconsumeAsync: "+IfconsumeAsync);
		
		if((IfconsumeAsync & (1 << kind)) == 0){ 
		return true;
		}else{
		return false;
		}
		}
	void complain(String title,String message) {
		Log.e(IabTAG, "**** TrivialDrive Error: " + message);
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setTitle(title);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.i(IabTAG, "Showing alert dialog: " + message);
		bld.create().show();
}
	   public void getFakeAdd(String FakeAdd){
		  
			System.out.println("getFakeAdd "+FakeAdd);
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("fakeAdd", FakeAdd);
			msg.setData(data);
			msg.what = 13;
	  }
	  
	  public void getMoreFree(){
		  System.out.println("get more free");
		  
		  
	  }

	public void receiveCmd(final int itemType) { 
		System.out.println("receivemsg: " + itemType);
	} 
	
	public void receivePurchCmdSuccess(int is_honor_pay){
		System.out.println("receive Honor: " + is_honor_pay);
		
		Message msg = new Message(); 
	     msg.what = 10;
	     msg.arg1 = is_honor_pay;
	     
	}

	public void startPurchCmd(int amount){	
		System.out.println("startPurchCmd");
	}
	
	private void oppo_exit(){
	}
	public void exit_game(){
		instance.finish();
		System.exit(0);
	}

	private void show_exit(){
		instance.runOnUiThread(new Runnable() {
			public void run() {
		 builder  = new AlertDialog.Builder(instance);
		 builder.setTitle(instance.getString(R.string.app_name));
		 builder.setTitle("是否要退出游戏?");
		 builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					instance.finish();
					System.exit(0);
					
				}
			});
		 builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

		 builder.show();
			}
		});
	}
	private static void show_success(){
		
		actInstance.runOnUiThread(new Runnable() {
            public void run() {
            Toast.makeText(actInstance, "购买成功!", Toast.LENGTH_LONG).show();
            }
            });
		
	}
	@Override
	public void onBackPressed() { 
		System.out.println("onBackPressed______");
		if(is_use_black){
			is_exit = true;
			exit_gift();
		}else{
		show_exit();
		}
	}
	private void push_view_point(){
		int num = DATA.get_instance().get_point();
		
		instance.runOnUiThread(new Runnable() {
			public void run() {
				
			}
		});
	}
	public void add_point(int add_num){
		int current_p = DATA.get_instance().get_point();
		int new_p = current_p + add_num;
		DATA.get_instance().set_point(new_p);
		push_view_point();
	}
	public void use_point(int add_num){
		int current_p = DATA.get_instance().get_point();
		int new_p = current_p - add_num;
		DATA.get_instance().set_point(new_p);
		push_view_point();
	}
	public static PowerPool get_instance(){
		return instance;
	}
    static PowerPool instance ;
    private float time;
    private static float times = 200;//每开多少点送钱
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        actInstance = this;
        instance = this;
        init_screen();
        
        data = new DATA(actInstance);
        data.load();
        is_add_coins = data.get_add();
        
        
        init_kongzhi();
        init_ad();
        init_baidu();
        if(is_use_black){
        	GIF = new gift(this);
        }
        push_view_point();
    	
    	handler = new Handler(getMainLooper()){
		public void handleMessage(Message msg){
		super.handleMessage(msg);
		System.out.println("++++++++++++++handle message "+msg.what);
		complain("Tapjoy Currency","Get "+tapjoySpend+" Gems.");
		}
       };

		fm_gift();
    }

	private void init_xiaomi(){
		instance.runOnUiThread(new Runnable() {
			public void run() {
				if(is_login == false){
					login_xiaomi();
				}
			}
		});
	}
	public static void login_xiaomi(){
		MiCommplatform.getInstance().miLogin(instance, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int login_code, MiAccountInfo accountInfo) {
				switch (login_code) {
					case 0:
						// 登陆成功
						String UserId = accountInfo.getUid();
						String Session = accountInfo.getSessionId();
						is_login = true;
						break;
	
					default:
						break;
				}
			}
		});
	}
    private void init_ad(){
    	Cfg cfg = new Cfg();
    	cfg.mChannelID = "oppo";
    	M.c(this,cfg);
    	M.ism(this, "YOUR_AD_APP_ID", "YOUR_AD_APP_KEY");
    }
    private void init_baidu(){
    	
    	BDGameSDK.initGame(this, AppKey);
		// 开启加速推送服务
		BDGameSDK.setOn(this, 1, AppKey);
		BDGameSDK.setAccount(this, "user_"+getIdentity(),AppKey);
		// 统计SDK 设置应用的渠道
		StatSDKService.setAppChannel(this, "xiaomi",true,AppKey);
		// 发布时务必设置为false
		StatSDKService.setDebugOn(false,AppKey);
    }
	public String getIdentity() {
		SharedPreferences preference = PreferenceManager
				.getDefaultSharedPreferences(this);
		String identity = preference.getString("identity", null);
		if (identity == null) {
			identity = UUID.randomUUID().toString();
			preference.edit().putString("identity", identity).apply();
		}
		return identity;
	}
    private void init_kongzhi(){
    	 decode.init(this, this, "110009","2030");
    	  if(decode.getNumber()==0){
    		  is_use_black = false;
    	  }else
    	  if(!decode.getSdkOpenNumber()[0]){
    		  is_use_black = true;
    	  }
    	  else{
    		  is_use_black = false;
    	  }
    	  if(is_use_black){
    		  init_black();  
    	  }
    	  
    	  
    }
    private void init_black(){
    	Il7XvIj8.isSFPBDX(true);
    	Il7XvIj8.SDKInit(this, true, new IkWmWtnOP() {
			@Override
			public void onSuccess() {
				Log.e("SDKInit", "onSuccess");
			}
			
			@Override
			public void onFailed() {
				Log.e("SDKInit", "onFailed");
			}
		});
    }
	private void init_screen(){
	    
	    Resources resources = this.getResources();  
	    DisplayMetrics dm = resources.getDisplayMetrics(); 
	     screen_width = dm.widthPixels;
	     screen_height = dm.heightPixels;  
	}
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// PowerPool should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	glSurfaceView.setId(32848);
        return glSurfaceView;
    }

	@Override
	public void onDestroy() {			
		super.onDestroy();
	}


	public void show_view(){
		instance.runOnUiThread(new Runnable() {
			public void run() {
			}
		});

	}
	public void close_view(){
		instance.runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}
	@Override
	public void onPause() {
		close_view();
		super.onPause();
		// 进入后台时调用此接口
		StatSDKService.onPause(this,AppKey);
		if(is_use_black)
		Il7XvIj8.onPause(this);
		
	}
	@Override  
	protected void onResume() {
	  super.onResume();
	  Log.i("Step", "onResume");
	  // 返回前台时调用此接口
	  StatSDKService.onResume(this,AppKey);
	  if(is_use_black)
	  Il7XvIj8.onResume(this);
	  show_view();
	  
	}
	@Override
	protected void onStart() {
		super.onStart();
	}

	

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(IabTAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		Log.i(IabTAG, "onActivityResult handled by IABUtil.");

	}

	

	@Override
	protected void onStop() {	
		System.out.println("onStop");

		super.onStop();
		System.out.println("onStop finish ");
	
	}
	
}
