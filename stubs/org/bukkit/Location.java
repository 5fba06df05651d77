package org.bukkit;

/**
 * Stand-in for the Bukkit server API: a world and coordinates, equal to another with the same ones.
 */
public class Location {

	private final World world;
	private final double x;
	private final double y;
	private final double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Location)) {
			return false;
		}
		Location other = (Location) obj;
		// No pitch or yaw here, unlike Bukkit.
		return world == other.world && x == other.x && y == other.y && z == other.z;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new Object[] { world, x, y, z });
	}
}
