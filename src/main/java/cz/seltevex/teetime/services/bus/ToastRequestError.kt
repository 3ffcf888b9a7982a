/*
 * An AppEvent carrying a nullable message for an error toast.
 */
package cz.seltevex.teetime.services.bus

class ToastRequestError (val message: String?) : AppEvent()
