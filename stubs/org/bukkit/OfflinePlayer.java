// Stand-in for the Bukkit API's OfflinePlayer, which Vault's economy takes.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
