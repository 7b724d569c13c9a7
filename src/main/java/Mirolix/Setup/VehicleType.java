/*
 * Lists the vehicle kinds. Each one carries the config section name that get() returns, which
 * RecipeManager and Recipe use as the path prefix.
 */
package Mirolix.Setup;

public enum VehicleType {
	CAR("Cars"), 
	BIKE("Bikes"), 
	TRAIN("Trains"), 
	PLANE("Planes"),
	HELICOPTER("Helicopters"),
	RAFT("Rafts"),
	PARACHUTE("Parachutes"),
	TANK("Tanks"),
	SUBMARINE("Submarines"),
	BROOM("Brooms");

	private String type;
	VehicleType(String type) {
		this.type = type;
	}
	public String get() {
		return type;
	}
}
