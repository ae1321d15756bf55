// Stand-in for Vault's EconomyResponse: what a transaction moved and the balance after it.
package net.milkbowl.vault.economy;

/**
 * Unlike Vault's, this has no response type or error message.
 */
public class EconomyResponse {
	public final double amount;
	public final double balance;

	public EconomyResponse(double amount, double balance) {
		this.amount = amount;
		this.balance = balance;
	}
}
