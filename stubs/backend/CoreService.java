/*
 * Part of the travel back-end replacement (see BackEnd).
 */
package backend;

class CoreService {

	static void register(BackEnd b) {
	}
}
