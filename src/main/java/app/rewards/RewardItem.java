/*
 * A reward granted to the user, given as an amount of a named type.
 */
package app.rewards;

public interface RewardItem {

    public int getAmount();

    public String getType();
}
