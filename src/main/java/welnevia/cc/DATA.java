/*
 * Keeps a few integer counters in the app's default SharedPreferences and mirrors them in fields.
 * load reads each key with 0 as the default. Every setter updates its field and then commits all
 * three ints at once through save. The constructor loads and then publishes itself as the static
 * instance that other code reaches through get_instance. last_time and the is_add flag skip save
 * and are written on their own.
 */
package welnevia.cc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DATA {
	private Activity act;
	private int guide_pay;
	private int is_show_ad;
    private int mypoint;
    private long last_time;
    private int add;
    private static DATA instance;
	public static boolean ingame = false;
	/**
	 * Loading here means a fresh install starts with 0 in every counter.
	 */
	public DATA (Activity a) {
		act = a;
		load();
		instance = this;
	}
    /**
     * Returns null until a DATA has been constructed, and the most recently constructed one after
     * that.
     */
    public static DATA get_instance() {
        return instance;
    }
	public void save() {
		save_data("start_nums", guide_pay);
		save_data("mypoint", mypoint);
		save_data("show_ad", is_show_ad);
	}
    public boolean get_add() {
        if (add == 0)
            return false;
        else
            return true;
    }
    /**
     * Writes is_add directly, because save stores only start_nums, mypoint and show_ad.
     */
    public void set_add() {
        add = 100;
        save_data("is_add", 100);
    }
	public void set_start_nums(int nums) {
		guide_pay = nums;
		save();
	}

	public int get_showad() {
		return is_show_ad;
	}
	public int get_start_nums() {
		return guide_pay;
	}
	public void set_point(int point) {
		mypoint = point;
		save();
	}
	public void set_showad(int id) {
		is_show_ad = id;
		save();
	}
	public int get_point() {
		return mypoint;
	}
    /**
     * Read from preferences on each call, so a fresh install gives 0.
     */
    public long get_last_time() {
        SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(act);
        return config.getLong("last_time", 0);
    }
    public void save_last_time(long time) {
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(act);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putLong("last_time", time);
        mEditor.commit();
    }
	public void load() {
		guide_pay = load_data("start_nums");
		mypoint = load_data("mypoint");
		is_show_ad = load_data("show_ad");
        add = load_data("is_add");
	}

	private void save_data(String key, int value) {
		SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putInt(key, value);
		mEditor.commit();
	}

	private int load_data(String key) {
		SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(act);
		return config.getInt(key, 0);
	}
}
