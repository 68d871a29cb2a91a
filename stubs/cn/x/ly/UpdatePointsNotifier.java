// Stand-in for the app wall SDK's points callback.
package cn.x.ly;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
