/*
 * Runs the reload command: players need the reload permission, while the console and other
 * non-player senders skip that check. The plugin config then gets copyDefaults enabled and is
 * reloaded from disk, and the sender receives the prefixed confirmation.
 */
package Mirolix.Commands;

import Mirolix.Loader;
import Mirolix.Setup.Messages;
import Mirolix.Setup.Permissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
          if(!sender.hasPermission(Permissions.CMD_RELOAD.getPermission())) {
              sender.sendMessage(Messages.CMD_NO_PERMISSION.getMessage());
              return true;
          }
        }

        Loader.getInstance().getConfig().options().copyDefaults(true);
        Loader.getInstance().reloadConfig();
        sender.sendMessage(Messages.PREFIX.getMessage() + Messages.CMD_RELOAD.getMessage());
        return true;
    }
}
