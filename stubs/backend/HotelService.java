/*
 * Part of the travel back-end replacement (see BackEnd).
 */
package backend;

class HotelService {

	static void register(BackEnd b) {
	}
}
