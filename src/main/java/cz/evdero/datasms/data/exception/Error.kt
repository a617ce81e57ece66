/*
 * Marker interface that declares no members for implementers to provide.
 */
package cz.evdero.datasms.data.exception

interface Error
