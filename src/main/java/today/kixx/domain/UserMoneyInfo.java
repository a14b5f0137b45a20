/*
 * Public-field holder for a user's cash, amount at stake and withdrawal limit, all as ints.
 */
package today.kixx.domain;

public class UserMoneyInfo {
	public int cash;
	public int atStake;
	public int withdrawalLimit;
}
