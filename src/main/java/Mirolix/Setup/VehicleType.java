package Mirolix.Setup;

/**
 * Each constant carries the config section name used by recipe registration, for example CAR reads
 * "Cars".
 */
public enum VehicleType {
	CAR(type("Cars")), 
	BIKE(type("Bikes")), 
	TRAIN(type("Trains")), 
	PLANE(type("Planes")),
	HELICOPTER(type("Helicopters")),
	RAFT(type("Rafts")),
	PARACHUTE(type("Parachutes")),
	TANK(type("Tanks")),
	SUBMARINE(type("Submarines")),
	BROOM(type("Brooms"));

	private String type;
	VehicleType(String type) {
		this.type = type;
	}
	public String get() {
		return type;
	}
	
	/**
	 * Returns its argument unchanged.
	 */
	public static String type(String type) {
		return type;
	}
}
