/*
 * Base contract for anything with a mutable display name.
 */
package cz.seltevex.teetime.model

interface INamedItem {
    var name: String
}
