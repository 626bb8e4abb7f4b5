/*
 * Lists one block position per unit cube of a Menger sponge whose lowest corner is at a given
 * point. The public method resets a shared static list, lets the recursive method fill it depth
 * first and returns a copy. A size n sponge has edge 3^(n-1) and 20^(n-1) positions, so size 1 is
 * a single block.
 */
package es.taltavia.mengersponge;

import java.util.ArrayList;

public class MengerSpongeGenerator {
	
	/**
	 * Replaced at the start of each generateSponge call and filled by generateSpongeRec.
	 */
	private static ArrayList<Vec3> sponge;
	
	public static ArrayList<Vec3> generateSponge(Vec3 loc, int size) {
		sponge = new ArrayList<Vec3>();
		// The sponge must fit below the height limit
		if(Math.pow(3,size-1) >= 250-loc.y) {
			return sponge;
		} else {
			MengerSpongeGenerator.generateSpongeRec(loc, size);
			@SuppressWarnings("unchecked")
			ArrayList<Vec3> sp2 = (ArrayList<Vec3>) sponge.clone();
			return sp2;
		}
	}
	private static void generateSpongeRec(Vec3 loc, int size) {
		// Size is lowered first, so a call with size 1 adds just its corner.
		size -= 1;
		if(size < 1) {
			sponge.add(loc);
			return;
		}
		
		// For size 3 this is 3, giving offsets 0, 3 and 6 on each axis.
		int cubSz = ((int) Math.pow(3,size-1));
		
		// The 20 sub-cubes of a 3x3x3 grid, skipping face centres and the core
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x,loc.y,loc.z),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz,loc.y,loc.z),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz*2,loc.y,loc.z),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x,loc.y+cubSz,loc.z),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz*2,loc.y+cubSz,loc.z),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x,loc.y+cubSz*2,loc.z),size);	
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz,loc.y+cubSz*2,loc.z),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz*2,loc.y+cubSz*2,loc.z),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x,loc.y,loc.z+cubSz),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz*2,loc.y,loc.z+cubSz),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x,loc.y+cubSz*2,loc.z+cubSz),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz*2,loc.y+cubSz*2,loc.z+cubSz),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x,loc.y,loc.z+cubSz*2),size);	
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz,loc.y,loc.z+cubSz*2),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz*2,loc.y,loc.z+cubSz*2),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x,loc.y+cubSz,loc.z+cubSz*2),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz*2,loc.y+cubSz,loc.z+cubSz*2),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x,loc.y+cubSz*2,loc.z+cubSz*2),size);	
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz,loc.y+cubSz*2,loc.z+cubSz*2),size);
		MengerSpongeGenerator.generateSpongeRec(new Vec3(loc.x+cubSz*2,loc.y+cubSz*2,loc.z+cubSz*2),size);
	}
}
