/*
 * Stores game settings and scores in one private SharedPreferences file named by CONFIG_NAME, and
 * picks an ad banner height from a screen width. Boolean keys read as true when unset, and int
 * keys read as 0. The best-score methods keep an all-time maximum and a per-day maximum for each
 * game type. The daily key carries the yyyymmdd number from of_get_today_number, so each new day
 * starts from 0. of_submit_award maps a score to a level from 0 to 4 for each game type and saves
 * level plus one under "wiyun_award_last" only when that raises the stored value.
 */
package com.zl.game.poppig;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Time;

import com.wiyun.engine.nodes.Director;

public class PubFun3 {
	public static boolean ib_use_result_list = false; // false:不连网 , true:连网

	public static String CONFIG_NAME = "config_name_save_v1"; // 存储配置信息的名称

	/*
	 * 获取广告的高度
	 */
	public static float of_get_ad_height(float w)
	{
		// 获取广告高度
		float h = 50;
		// Widths are checked from the highest threshold down, so the first match wins: w=540 gives
		// 75, w=320 gives 50, and anything under 320 gives 38. The starting value of 50 is always
		// overwritten.
		if (w >= 600) h = 100;  // 100
		else if (w >= 480) h = 75; // 75
		else if (w >= 320) h = 50; // 50
		else h = 38;
		return h;
	}/*实现记录的设置*/
	public static boolean of_get_key(Context context,String key){
		//参数1是数据存储的名称;参数2是这个文件的访问权限,0是默认的
		SharedPreferences sharedPreferences = 
			context.getSharedPreferences(PubFun3.CONFIG_NAME, Context.MODE_PRIVATE);
		// An unset key reads as true, so a flag counts as on until of_save_key stores false.
		boolean ib = sharedPreferences.
				getBoolean(key, true);
		return ib;
	}

	public static int of_get_int(Context context,String key){
		//参数1是数据存储的名称;参数2是这个文件的访问权限,0是默认的
		SharedPreferences sharedPreferences = 
			context.getSharedPreferences(PubFun3.CONFIG_NAME, Context.MODE_PRIVATE);
		// A missing key yields 0.
		int i = sharedPreferences.
				getInt(key, 0);
		return i;
	}
	
	/*实现记录的保存*/
	public static void of_save_key(Context context,String key,boolean ib_key){		
		SharedPreferences settings = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, ib_key);
		// commit writes synchronously and blocks until the value is stored on disk.
		editor.commit();
	}
	
	public static void of_save_int(Context context,String key,int ii_value){		
		SharedPreferences settings = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, ii_value);
		editor.commit();
	}

	public static int of_read_maxscore(Context context,int ii_game_type) {
		SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		// Each game type has its own key, so type 2 reads "maxscore.2".
		int ii_maxscore = sp.getInt("maxscore."+ii_game_type,0);	
		return  ii_maxscore;
	}
	
	public static int of_save_maxscore(Context context,int ii_game_type,int ii_score) {
		SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		int ii_maxscore = sp.getInt("maxscore." + ii_game_type, 0);
		// Only a strictly higher score is written. An equal or lower score leaves the record
		// alone, so the return value is always the best score including this one.
		if (ii_score > ii_maxscore) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("maxscore." + ii_game_type, ii_score);
			editor.commit();
			ii_maxscore = ii_score;
		}
		return ii_maxscore;
	}

	public static int of_read_maxscore_today(Context context,int ii_game_type) {
		int ii_today = of_get_today_number();
		SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		// The key has the form "maxscore_today.<type>.<yyyymmdd>", so on a date with no saved
		// entry this returns 0.
		int ii_maxscore = sp.getInt("maxscore_today." + ii_game_type+"."+ii_today, 0);
		return  ii_maxscore;
	}

	
	public static int of_save_maxscore_today(Context context,int ii_game_type,int ii_score) {
		int ii_today = of_get_today_number();
		SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		int ii_maxscore = sp.getInt("maxscore_today." + ii_game_type+"."+ii_today, 0);
		if (ii_score > ii_maxscore) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("maxscore_today." + ii_game_type+"."+ii_today, ii_score);
			editor.commit();
			ii_maxscore = ii_score;
		}
		return ii_maxscore;
	}
	
	/**
	 * Reads, increments and writes the "times" counter, then returns the new count. The first call
	 * ever returns 1.
	 */
	public static int of_save_times(Context context){
		SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		int ii_times = sp.getInt("times", 0);
		ii_times = ii_times + 1;
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("times", ii_times);
		editor.commit();
		return ii_times;
	}
	
	public static int of_read_times(Context context){ 
		int ii_times ;
		SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		ii_times = sp.getInt("times", 0); 
		return ii_times; 
	}
	
	public static int of_get_today_number(){
		Time now = new Time();
		now.setToNow();
		// Time.month is zero-based, hence the +1. The result is year*10000 + month*100 + day,
		// which packs the date as yyyymmdd in one int and sorts in calendar order.
		int ii_thistime_day = now.year * 10000 +(now.month + 1)*100 
		+ now.monthDay;
		return ii_thistime_day;
	}

	public static void of_init_leaderboats(Activity activity) {
		if (ib_use_result_list) {}
	}
	public static void of_open_leaderboats() {
		if (ib_use_result_list) {}
	}
	public static void of_submit_score(int ii_game_type, int ii_maxscore_all) {
		if (ib_use_result_list && ii_game_type != 1 && ii_game_type != 2 && ii_game_type != 3) {}
	}
	
	public static void of_submit_award(int ii_game_type, int ii_maxscore_all) {
		// Award tracking runs only when ib_use_result_list is true.
		if (ib_use_result_list == false) return;
		int ii_wiyun_award = 0;
		String[] is_wiyun_award = {
			"AWARD_ID_PLACEHOLDER_1",
			"AWARD_ID_PLACEHOLDER_2",
			"AWARD_ID_PLACEHOLDER_3",
			"AWARD_ID_PLACEHOLDER_4",
			"AWARD_ID_PLACEHOLDER_5"}; 
		// Any game type other than 1, 2 or 3 returns without storing anything.
		switch (ii_game_type) {
		case 1:
			// Each game type has its own thresholds. For example, type 1 with 120000 meets the
			// 100000 mark and gets level 2.
			if (ii_maxscore_all >= 300000) ii_wiyun_award = 4;
			else if (ii_maxscore_all >= 150000) ii_wiyun_award = 3;
			else if (ii_maxscore_all >= 100000) ii_wiyun_award = 2;
			else if (ii_maxscore_all >= 20000) ii_wiyun_award = 1;
			break;
		case 2:
			if (ii_maxscore_all >= 150000) ii_wiyun_award = 4;
			else if (ii_maxscore_all >= 100000) ii_wiyun_award = 3;
			else if (ii_maxscore_all >= 50000) ii_wiyun_award = 2;
			else if (ii_maxscore_all >= 10000) ii_wiyun_award = 1;
			break;
		case 3:
			if (ii_maxscore_all >= 50000) ii_wiyun_award = 4;
			else if (ii_maxscore_all >= 30000) ii_wiyun_award = 3;
			else if (ii_maxscore_all >= 20000) ii_wiyun_award = 2;
			else if (ii_maxscore_all >= 5000) ii_wiyun_award = 1;
			break;
		default:
			return;
		}
		if (true){
			// The Director's context is used because this method receives none.
			Context context = Director.getInstance().getContext();
			int ii_last = of_get_int(context,"wiyun_award_last");
			// The value is stored as level plus one, and it only ever rises. A level 2 is saved as
			// 3, and a later level 1 (which would be 2) leaves the 3 in place. A score below every
			// threshold still stores 1 when the saved value is 0.
			if (ii_wiyun_award + 1 > ii_last){
				of_save_int(context,"wiyun_award_last",ii_wiyun_award + 1);
			}
		}
	}
	

}
