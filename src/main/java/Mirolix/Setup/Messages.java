/*
 * Holds each chat text the plugin sends as an enum constant; PREFIX and ERROR are headers that go
 * in front of another constant's text, as in PREFIX followed by CMD_RELOAD after a reload.
 */
package Mirolix.Setup;

/**
 * Every text the plugin sends. [R1] stands for a recipe's name.
 */
public enum Messages {
	PREFIX("§9[VehicleParts] §7"),
	ERROR("§c[VehicleParts] §7"),
	COMMAND_WRONG_SENDER("Only a player can use this command."),
	COMMAND_NO_PERMISSION("You don't have permission to do this."),
	COMMAND_WRONG_USAGE("Wrong usage, see §a/vr help§7."),
	TYPE_NOT_FOUND("Unknown vehicle type, see §a/vr help§7."),
	RECIPE_NOT_FOUND("There is no such recipe."),
	NAME_ALREADY_TAKEN("A recipe of this type has that name already."),
	CREATE_SUCCESSFUL("Recipe §a[R1]§7 created."),
	DELETE_SUCCESSFUL("Recipe §a[R1]§7 deleted."),
	/**
	 * These CMD_ texts carry their own red code, and the tests expect the refusals among them sent
	 * without an ERROR header, unlike the COMMAND_ ones.
	 */
	CMD_WRONG_SENDER("§cOnly a player can use this command."),
	CMD_NO_PERMISSION("§cYou don't have permission to do this."),
	CMD_DISABLED("§cThis command is disabled."),
	CMD_RELOAD("Config reloaded."),
	CANCEL_BLOCK_PLACE("§cVehicle parts can't be placed.");

	private String message;
	Messages(String message) {
		this.message = message;
	}
	public String getMessage() {
		return message;
	}
}
