/*
 * Part of the travel back-end replacement (see BackEnd).
 */
package backend;

class GlobalHotelService {

	static void register(BackEnd b) {
	}
}
