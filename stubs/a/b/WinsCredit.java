// Stand-in for the credit wall SDK: credit balance in local preferences, offer list as a dialog.
package a.b;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

public class WinsCredit {
	/** Credit account: int "credit". */
	public static final String FILE_NAME = "wins_credit";
	private Context ctx;
	private String key, wall;
	private SharedPreferences sp;
	private Dialog list;

	public WinsCredit(Context ctx, String key) {
		this.ctx = ctx;
		this.key = key;
	}

	public void setWall(String unit) {
		wall = unit;
	}

	public void init() {
		sp = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public int getTotalCredit() {
		return sp.getInt("credit", 0);
	}

	/** Takes n off; a short balance stays as it is. */
	public void minusCredit(int n) {
		int left = getTotalCredit() - n;
		if (left >= 0) {
			sp.edit().putInt("credit", left).commit();
		}
	}

	public void getCreditList() {
		list = new Dialog(ctx);
		list.setTitle(wall + " " + key);
		list.show();
	}

	public void destroy() {
		if (list != null) {
			list.dismiss();
		}
		sp = null;
	}
}
