/*
 * An AppEvent carrying a nullable message for a success toast.
 */
package cz.seltevex.teetime.services.bus

class ToastRequestSuccess (val message: String?) : AppEvent()
