// Stand-in for the Bukkit API's Player; standin.StandInPlayer implements it.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
}
