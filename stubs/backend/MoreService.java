/*
 * Part of the travel back-end replacement (see BackEnd).
 */
package backend;

class MoreService {

	static void register(BackEnd b) {
	}
}
