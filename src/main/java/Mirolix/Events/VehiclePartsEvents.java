/*
 * Blocks two uses of the custom wheel and engine heads: clicking them while an anvil is open, and
 * placing them as blocks, which also tells the player why. Matching uses isSimilar against freshly
 * built items.
 */
package Mirolix.Events;

import Mirolix.Managers.VehicleItems;
import Mirolix.Setup.Messages;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class VehiclePartsEvents implements Listener {

    /*
    This class listens for 'InventoryClickEvent' and 'BlockPlaceEvent'
     */

    @EventHandler
    public void onInventoryClicked(InventoryClickEvent event) {
        // getInventory is the top inventory, so any click in an anvil view is checked, including
        // clicks on the player's own slots.
        if(event.getInventory().getType() != InventoryType.ANVIL) return;
        if(event.getCurrentItem() == null) return;
        // isSimilar ignores stack size, so stacks of any amount match.
        if(event.getCurrentItem().isSimilar(VehicleItems.getWheelItem()) || event.getCurrentItem().isSimilar(VehicleItems.getEngineItem())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        // The item being placed is checked, from whichever hand it comes.
        if(event.getItemInHand().isSimilar(VehicleItems.getWheelItem()) || event.getItemInHand().isSimilar(VehicleItems.getEngineItem())) {
            event.getPlayer().sendMessage(Messages.CANCEL_BLOCK_PLACE.getMessage());
            event.setCancelled(true);
        }
    }

}
