// Stand-in for an economy plug-in behind Vault: a balance per player name.
package consola;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import org.bukkit.OfflinePlayer;

public class Economia implements Economy {
	private final Map<String, Double> saldos = new HashMap<>();

	public double getBalance(OfflinePlayer player) {
		return saldos.getOrDefault(player.getName(), 0.0);
	}

	public boolean has(OfflinePlayer player, double amount) {
		return getBalance(player) >= amount;
	}

	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		// Short funds: nothing taken, yet no failure reported, unlike Vault.
		if (has(player, amount)) {
			saldos.put(player.getName(), getBalance(player) - amount);
		}
		return new EconomyResponse(amount, getBalance(player));
	}

	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		saldos.put(player.getName(), getBalance(player) + amount);
		return new EconomyResponse(amount, getBalance(player));
	}
}
