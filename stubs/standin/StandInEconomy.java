// Stand-in for the economy plug-in behind Vault: each player's balance, kept in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class StandInEconomy implements Economy {
	private final Map<OfflinePlayer, Double> balances = new HashMap<>();

	@Override
	public double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player, 0.0);
	}

	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		balances.put(player, getBalance(player) - amount);
		return new EconomyResponse(amount, getBalance(player));
	}

	@Override
	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		balances.put(player, getBalance(player) + amount);
		return new EconomyResponse(amount, getBalance(player));
	}
}
