// Stand-in for a server's player: its own inventory and the one it has open. Closing that one
// fires InventoryCloseEvent, and so does opening another over it, as on a server.
package standin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInSender implements Player {
	private final PlayerInventory inventory = new StandInInventory(InventoryType.PLAYER, InventoryType.PLAYER.getDefaultSize(), "Inventory");
	private Inventory open;

	public StandInPlayer(boolean op) {
		super(op);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The inventory that is open, or null. */
	public Inventory getOpenInventory() {
		return open;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		return new InventoryView() {
		};
	}

	@Override
	public void closeInventory() {
		if (open != null) {
			Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(open, this));
			open = null;
		}
	}
}
