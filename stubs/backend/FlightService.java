/*
 * Part of the travel back-end replacement (see BackEnd).
 */
package backend;

class FlightService {

	static void register(BackEnd b) {
	}
}
