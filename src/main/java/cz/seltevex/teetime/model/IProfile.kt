/*
 * Extends IGolfer with mutable profile data: account id, contact details, membership flags, coin
 * balance, and managed courses, favourite courses and friends.
 */
package cz.seltevex.teetime.model

interface IProfile : IGolfer {
	var idUser: Int

	var phone: String?

	var email: String

	var hasBenefits: Boolean

	var idHomeCountry: Int

	var isActivated: Boolean

	var isCgkMember: Boolean

	var isCsobMember: Boolean

	var idFederation: Long?

	var teeCoinBalance: Int

	var managerCourses: List<ManagerCourse>

	var favoriteCourses: List<FavoriteCourse>

	var friends: List<Golfer>
}
