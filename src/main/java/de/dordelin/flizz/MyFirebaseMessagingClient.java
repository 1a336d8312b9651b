/*
 * Subclasses FirebaseMessagingService without overriding anything, so all message handling uses
 * the base class's default behavior.
 */
package de.dordelin.flizz;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingClient extends FirebaseMessagingService
{
}
