/*
 * Handles the recipe command (its help text calls it /vr) for players, dispatching on the first
 * argument to help, list, edit, create, delete or preview after checking that subcommand's
 * permission. The four recipe subcommands share one sequence: the permission, exactly three
 * arguments, a valid VehicleType name, then a RecipeManager lookup by name and type. Each failure
 * sends an ERROR-prefixed message and stops. Edit and preview open a Recipe's inventory, create
 * builds and saves a new Recipe, and delete removes one.
 */
package Mirolix.Commands;

import Mirolix.Recipes.Recipe;
import Mirolix.Recipes.RecipeManager;
import Mirolix.Setup.Messages;
import Mirolix.Setup.Permissions;
import Mirolix.Setup.VehicleType;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RecipeCmd implements CommandExecutor{
    /**
     * Every recognised path returns true, so Bukkit adds nothing. Only an unknown subcommand
     * reaches the final return false, which also makes Bukkit show the command's registered usage
     * text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Refused up front because every branch casts to Player to check permissions, message, or
        // open inventories.
        if(!(sender instanceof Player)){
            sender.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_WRONG_SENDER.getMessage());
            return true;
        }
        Player player = (Player) sender;
        // Only a bare command or exactly "help" shows help. "help extra" matches no branch below
        // and ends in COMMAND_WRONG_USAGE.
        if(args.length == 0 || (args.length == 1 && args[0].equals("help"))){
            if(player.hasPermission(Permissions.COMMAND_VR_HELP.getPermission())) {
                player.sendMessage("§f<==========================>");
                player.sendMessage("§a/vr help §7List of commands");
                player.sendMessage("§a/vr list §7List of recipes");
                player.sendMessage("§a/vr edit <name> <type>" + "§7Edit a recipe");
                player.sendMessage("§a/vr create <name> <type>" + "§7Create a new recipe");
                player.sendMessage("§a/vr delete <name> <type>" + "§7Delete a recipe");
                player.sendMessage("§a/vr preview <name> <type>" + "§7See a recipe");
                player.sendMessage("");
                // This type list is literal text, not read from VehicleType.
                player.sendMessage("§aVehicle Types§f:§7 CAR, BIKE, TRAIN, RAFT, TANK, HELICOPTER, PARACHUTE, PLANE, SUBMARINE, BROOM");
                player.sendMessage("§f<==========================>");
            } else {
                player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_NO_PERMISSION.getMessage());
            }
            return true;
        } else if(args[0].equals("list")){
            if(!player.hasPermission(Permissions.COMMAND_VR_LIST.getPermission())){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_NO_PERMISSION.getMessage());
                return true;
            }
            player.sendMessage("§aRecipes:");
            // Prints one line per registered recipe, name then type. With no recipes only the
            // header is sent.
            for(Recipe r : RecipeManager.recipes){
                player.sendMessage("§f- §a" + r.getName() + " §7" + r.getType().toString());
            }
            return true;
        } else if(args[0].equals("edit")){
            //vr edit <name> <type>
            if(!player.hasPermission(Permissions.COMMAND_VR_EDIT.getPermission())){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_NO_PERMISSION.getMessage());
                return true;
            }
            // Bukkit splits arguments on spaces, so a recipe name containing a space cannot be
            // given here.
            if(args.length != 3){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_WRONG_USAGE.getMessage());
                return true;
            }
            // Only the null test matters. VehicleType.valueOf on the next line repeats the parse
            // and cannot throw once this passed. Matching is exact and case-sensitive, so "car" is
            // rejected while "CAR" is accepted.
            if(parseType(args[2]) == null){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.TYPE_NOT_FOUND.getMessage());
                return true;
            }
            // The lookup needs both name and type, so the same name under another type is a
            // different recipe.
            Recipe recipe = RecipeManager.getRecipe(args[1], VehicleType.valueOf(args[2]));
            if(recipe == null){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.RECIPE_NOT_FOUND.getMessage());
                return true;
            }
            recipe.openEditor(player);
            return true;
        } else if(args[0].equals("create")){
            //vr create <name> <type>
            if(!player.hasPermission(Permissions.COMMAND_VR_CREATE.getPermission())){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_NO_PERMISSION.getMessage());
                return true;
            }
            if(args.length != 3){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_WRONG_USAGE.getMessage());
                return true;
            }
            if(parseType(args[2]) == null){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.TYPE_NOT_FOUND.getMessage());
                return true;
            }
            // The duplicate check is per name and type pair, so "Speedy CAR" and "Speedy BIKE" can
            // both exist.
            if(RecipeManager.getRecipe(args[1], VehicleType.valueOf(args[2])) != null){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.NAME_ALREADY_TAKEN.getMessage());
                return true;
            }
            // The constructor adds the recipe to RecipeManager.recipes and builds its inventories,
            // so no explicit registration is needed. saveInConfig then writes nine empty slots so
            // the recipe persists before anything is placed.
            Recipe recipe = new Recipe(args[1], VehicleType.valueOf(args[2]));
            recipe.saveInConfig();
            // [R1] in the configured message is replaced with the new recipe's name.
            player.sendMessage(Messages.PREFIX.getMessage() + Messages.CREATE_SUCCESSFUL.getMessage().replace("[R1]", args[1]));
            return true;
        } else if(args[0].equals("delete")){
            //vr delete <name> <type>
            if(!player.hasPermission(Permissions.COMMAND_VR_DELETE.getPermission())){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_NO_PERMISSION.getMessage());
                return true;
            }
            if(args.length != 3){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_WRONG_USAGE.getMessage());
                return true;
            }
            if(parseType(args[2]) == null){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.TYPE_NOT_FOUND.getMessage());
                return true;
            }
            Recipe rem = RecipeManager.getRecipe(args[1], VehicleType.valueOf(args[2]));
            if(rem == null){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.RECIPE_NOT_FOUND.getMessage());
                return true;
            }
            // The name is taken from rem before remove() detaches it from the manager and the
            // config.
            player.sendMessage(Messages.PREFIX.getMessage() + Messages.DELETE_SUCCESSFUL.getMessage().replace("[R1]", rem.getName()));
            rem.remove();
            return true;
        } else if(args[0].equals("preview")){
            //vr preview <name> <type>
            if(!player.hasPermission(Permissions.COMMAND_VR_PREVIEW.getPermission())){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_NO_PERMISSION.getMessage());
                return true;
            }
            if(args.length != 3){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_WRONG_USAGE.getMessage());
                return true;
            }
            if(parseType(args[2]) == null){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.TYPE_NOT_FOUND.getMessage());
                return true;
            }
            Recipe recipe = RecipeManager.getRecipe(args[1], VehicleType.valueOf(args[2]));
            if(recipe == null){
                player.sendMessage(Messages.ERROR.getMessage() + Messages.RECIPE_NOT_FOUND.getMessage());
                return true;
            }
            recipe.preview(player);
            return true;
        } else {
            // Execution falls through to the return false below rather than returning true like
            // the other branches.
            player.sendMessage(Messages.ERROR.getMessage() + Messages.COMMAND_WRONG_USAGE.getMessage());
        }
        return false;
    }

    // Returns null for an unknown type name instead of throwing
    private VehicleType parseType(String name){
        try {
            return VehicleType.valueOf(name);
        } catch(IllegalArgumentException e){
            return null;
        }
    }
}
