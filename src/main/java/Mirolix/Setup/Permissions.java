package Mirolix.Setup;

/**
 * Each constant carries its permission node, every node under "vehicleparts.".
 */
public enum Permissions {
	/**
	 * node can be called here because it reads no static field, which would not yet be set.
	 */
	COMMAND_VR_HELP(node("vr.help")),
	COMMAND_VR_LIST(node("vr.list")),
	COMMAND_VR_EDIT(node("vr.edit")),
	COMMAND_VR_CREATE(node("vr.create")),
	COMMAND_VR_DELETE(node("vr.delete")),
	COMMAND_VR_PREVIEW(node("vr.preview")),
	CMD_SHOP(node("shop")),
	CMD_RELOAD(node("reload"));

	private String permission;
	Permissions(String permission) {
		this.permission = permission;
	}
	public String getPermission() {
		return permission;
	}

	/**
	 * Puts the plugin's prefix before a node.
	 */
	public static String node(String node) {
		// node("vr.list") gives "vehicleparts.vr.list", the node the tests grant.
		return "vehicleparts." + node;
	}
}
