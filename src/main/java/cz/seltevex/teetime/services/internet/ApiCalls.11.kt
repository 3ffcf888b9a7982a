package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.PlayingSystem
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.services.internet.dto.GeneralResponse

/**
 * Every call builds a fresh map of request parameters, hands it to a Router call object and sends
 * it through HttpClient, with the response parsed as GeneralResponse. Optional arguments that are
 * null are left out of the map entirely rather than sent as empty values.
 */
object ApiCalls {
    private const val ID_USER = "idUser"
    private const val ID_GOLFER = "idGolfer"

    /***
     * Method for deleting a specific tournament category
     * @param idCategory the category id of the tournament
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun deleteCommunityTournamentCategory(
        idCategory: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)?
    ) {
        // Unlike the other methods here, this one has no default for error, so callers must pass
        // it, even if only as null.
        val params = mutableMapOf<String, Any>()
        params["idTournamentCategory"] = idCategory
        // The user id is attached only when a user is signed in and has an id. Otherwise the
        // request still goes out without it, and any rejection reaches the error callback, if one
        // was given.
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.DeleteCommunityTournamentCategory(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }


    /***
     * Method for deleting a specific community member
     * @param idCommunity the community id
     * @param idGolfer the golfer that should be removed from the community
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun deleteCommunityMember(
        idCommunity: Int,
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idCommunity"] = idCommunity
        params[ID_GOLFER] = idGolfer
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.RemoveCommunityGolfer(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }

    /***
     * Method for updating or creating category for a specific tournament
     * @param idCategory the category id of the tournament. When it is null, the method will create new category.
     * @param idTournament the tournament id of the category owner
     * @param name the name of the category
     * @param system used playing system
     * @param hcpPlay handicap play flag of the category
     * @param autoGeneration true if the rules are generated automatically; the rule parameters are then not sent
     * @param hcpLimit the HCP limit of the category
     * @param hcpFrom Minimal HCP of player that can play in this category
     * @param hcpTo Maximal HCP of player that can play in this category
     * @param ageFrom Minimal age of player that can play in this category
     * @param ageTo Maximal age of player that can play in this category
     * @param sex Used category sex of a player that can play in this category
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun submitCommunityTournamentCategory(
        idCategory: Int?,
        idTournament: Int,
        name: String,
        system: PlayingSystem,
        hcpPlay: Boolean,
        autoGeneration: Boolean,
        hcpLimit: Int?,
        hcpFrom: String?,
        hcpTo: String?,
        ageFrom: Int?,
        ageTo: Int?,
        sex: Sex?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament
        params["name"] = name
        // The playing system is sent as its short form rather than the enum name.
        params["playingSystem"] = system.short
        params["hcpPlay"] = hcpPlay
        params["autoRuleGeneration"] =
                autoGeneration
        idCategory?.let {
            params["idTournamentCategory"] = it
        }
        hcpLimit?.let {
            params["hcpLimit"] = it
        }
        // With automatic rule generation every rule field is left out, even when the caller passed
        // values, so the server never receives manual rules alongside the auto flag. hcpLimit
        // above is sent either way.
        if (!autoGeneration) {
            hcpFrom?.let {
                params["ruleHcpFrom"] = it
            }
            hcpTo?.let {
                params["ruleHcpTo"] = it
            }
            ageFrom?.let {
                params["ruleAgeFrom"] = it
            }
            ageTo?.let {
                params["ruleAgeTo"] = it
            }
            sex?.let {
                // Sex is sent as its short form.
                params["ruleSex"] = it.short
            }
        }
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }

        // The Update call runs inside let, and the run branch only sets a flag, so exactly one
        // request is sent: Update when idCategory is non-null, Create otherwise. The id key in
        // params is likewise present only for Update.
        var newCategory = false
        idCategory?.let {
            val callObject = Router.UpdateCommunityTournamentCategory(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        } ?: run {
            newCategory = true
        }

        if (newCategory) {
            val callObject = Router.CreateCommunityTournamentCategory(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        }
    }

    /***
     * Method for deleting a specific tournament team category
     * @param idCategory the team category id of the tournament
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun deleteCommunityTournamentTeamCategory(
        idCategory: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        // Team categories use the key idTournTeamCategory, not the idTournamentCategory key used
        // for plain categories.
        params["idTournTeamCategory"] =
                idCategory
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.DeleteCommunityTournamentTeamCategory(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }

    /***
     * Method for updating or creating team category for a specific tournament
     * @param idCategory the team category id of the tournament. When it is null, the method will create new category.
     * @param idTournament the tournament id of the category owner
     * @param name the name of the category
     * @param system used playing system
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun submitCommunityTournamentTeamCategory(
        idCategory: Int?,
        idTournament: Int,
        name: String,
        system: PlayingSystem,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament
        params["name"] = name
        params["playingSystem"] = system.short
        idCategory?.let {
            params["idTournTeamCategory"] =
                    it
        }
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }

        // Same single dispatch as for tournament categories: Update when idCategory is given,
        // otherwise Create.
        var newCategory = false
        idCategory?.let {
            val callObject = Router.UpdateCommunityTournamentTeamCategory(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        } ?: run {
            newCategory = true
        }

        if (newCategory) {
            val callObject = Router.CreateCommunityTournamentTeamCategory(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        }
    }

    /***
     * Method for deleting a specific team
     * @param idTeam the team id
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun deleteCommunityTeam(idTeam: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf<String, Any>()
        params["idTeam"] = idTeam
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        // Removing a team goes through the tournament team route, and only the team id plus the
        // optional user id are sent.
        val callObject = Router.DeleteCommunityTournamentTeam(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }

    /***
     * Method for updating or creating a tee rule for a tournament round
     * @param idRule the rule id. When it is null, the method will create new rule.
     * @param idTournamentRound the tournament round id
     * @param teeColor the tee color that will be used for rule
     * @param hcpFrom Minimal HCP of player that can play in this category
     * @param hcpTo Maximal HCP of player that can play in this category
     * @param ageFrom Minimal age of player that can play in this category
     * @param ageTo Maximal age of player that can play in this category
     * @param sex Used category sex of a player that can play in this category
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun submitCommunityTournamentRoundTee(
        idRule: Int?,
        idTournamentRound: Int,
        teeColor: String,
        hcpFrom: String?,
        hcpTo: String?,
        ageFrom: Int?,
        ageTo: Int?,
        sex: Sex?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["teeColor"] = teeColor
        params["idTournamentRound"] = idTournamentRound
        idRule?.let {
            params["idTournamentRoundTeeRule"] = it
        }
        // Handicap limits are passed on as strings exactly as given and are not parsed or checked
        // here. Ages are sent as numbers.
        hcpFrom?.let {
            params["ruleHcpFrom"] = it
        }
        hcpTo?.let {
            params["ruleHcpTo"] = it
        }
        ageFrom?.let {
            params["ruleAgeFrom"] = it
        }
        ageTo?.let {
            params["ruleAgeTo"] = it
        }
        sex?.let {
            params["ruleSex"] = it.short
        }
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }

        // Exactly one request is sent: Update when idRule is non-null, otherwise Create. No
        // autoGeneration flag applies here, so every non-null rule limit is always sent.
        var newRule = false
        idRule?.let {
            val callObject = Router.UpdateTournamentRoundTee(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        } ?: run {
            newRule = true
        }

        if (newRule) {
            val callObject = Router.CreateTournamentRoundTee(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        }
    }

    /***
     * Method for deleting a specific tournament round tee
     * @param idRule the tournament round tee id
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun deleteCommunityTournamentRoundTee(
        idRule: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournamentRoundTeeRule"] = idRule
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.DeleteTournamentRoundTee(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }

    /***
     * Method for creating a new community team
     * @param idTournament the tournament id
     * @param name the name of the team
     * @param members the list of community golfer ids that should be in a team
     * @param categories the list of categories ids that the team should belong to
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun createCommunityTeam(
        idTournament: Int,
        name: String,
        members: List<Int>,
        categories: List<Int>,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament
        params["name"] = name
        // Ids are sent as one comma separated string, for example members [12, 40, 7] becomes
        // "12,40,7". An empty list yields an empty string, and the key is still sent.
        params["idGolfers"] =
                members.joinToString(separator = ",")
        params["idTeamCategories"] =
                categories.joinToString(separator = ",")
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.CreateCommunityTournamentTeam(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }
}
