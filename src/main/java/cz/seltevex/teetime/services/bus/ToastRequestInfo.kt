/*
 * An AppEvent carrying a nullable message for an info toast.
 */
package cz.seltevex.teetime.services.bus

class ToastRequestInfo (val message: String?) : AppEvent()
