/*
 * Runs the shop command through three gates in order: the global shopToggle setting, a player-only
 * sender check, and the shop permission. Each failure sends its own message and returns true, so
 * no usage text appears. A player who passes all three gets the inventory built for them by the
 * shop manager.
 */
package Mirolix.Commands;

import Mirolix.Setup.Messages;
import Mirolix.Setup.Permissions;
import Mirolix.Setup.Settings;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Shop implements CommandExecutor {

    /*
    This class executes the shop command, which opens the Shop GUI
     */

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!Settings.shopToggle) {
            sender.sendMessage(Messages.CMD_DISABLED.getMessage());
            return true;
        }
        if(!(sender instanceof Player)) {
            sender.sendMessage(Messages.CMD_WRONG_SENDER.getMessage());
            return true;
        }
        Player player = (Player) sender;
        if(!player.hasPermission(Permissions.CMD_SHOP.getPermission())) {
            player.sendMessage(Messages.CMD_NO_PERMISSION.getMessage());
            return true;
        }
        // The fully qualified name is needed because this command class is also called Shop.
        player.openInventory(Mirolix.Managers.Shop.Shop.vehiclePartsShop(player));
        return true;
    }
}
