/*
 * A mutable point of integer coordinates, the type the sponge generator returns.
 */
package es.taltavia.mengersponge;

public class Vec3 {
	public int x, y, z;
	public Vec3(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
