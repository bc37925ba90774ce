/*
 * Part of the travel back-end replacement (see BackEnd).
 */
package backend;

class MemberService {

	static void register(BackEnd b) {
	}
}
