package com.app.mobile1;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Reads datagrams from a UDP socket, joining the group when the address is multicast.
 */
public final class UdpDataSource extends BaseDataSource {

  /**
   * Thrown when opening or reading from a {@link UdpDataSource} fails.
   */
  public static final class UdpException extends IOException {

    public UdpException(IOException cause) {
      super(cause);
    }

  }

  public final int timeoutMillis;
  public final byte[] packetBuffer;
  public final DatagramPacket packet;

  @Nullable
  public Uri uri;
  @Nullable public InetAddress address;
  @Nullable public InetSocketAddress socketAddress;
  @Nullable public MulticastSocket multicastSocket;
  @Nullable public DatagramSocket socket;

  /**
   * Bytes of the current datagram that read has not yet returned. Zero makes the next read receive
   * a new datagram.
   */
  public int remainingBytes;
  public boolean opened;

  /**
   * @param maxPacketSize The maximum datagram packet size, in bytes.
   */
  public UdpDataSource(int maxPacketSize) {
    // The default socket timeout is 8000 ms.
    this(maxPacketSize, 8000);
  }

  /**
   * @param maxPacketSize  The maximum datagram packet size, in bytes.
   * @param socketTimeoutMillis The timeout for the underlying {@link DatagramSocket}, in milliseconds.
   */
  public UdpDataSource(int maxPacketSize, int socketTimeoutMillis) {
    super(true);
    this.timeoutMillis = socketTimeoutMillis;
    packetBuffer = new byte[maxPacketSize];
    packet = new DatagramPacket(packetBuffer, 0, maxPacketSize);
  }

  /**
   * Constructs an UdpDataSource with the default maximum datagram packet size.
   */
  public UdpDataSource() {
    // The default buffer holds 2000 bytes. A longer datagram is cut to the buffer size when
    // received.
    this(2000);
  }

  @Override
  public long open(DataSpec dataSpec) throws UdpException {
    uri = dataSpec.uri;
    String host = uri.getHost();
    int port = uri.getPort();
    transferInitializing(dataSpec);

    try {
      address = InetAddress.getByName(host);
      socketAddress = new InetSocketAddress(address, port);

      if (address.isMulticastAddress()) {
        // Binds to the group address and port, then joins the group so that multicast datagrams
        // are delivered.
        multicastSocket = new MulticastSocket(socketAddress);
        multicastSocket.joinGroup(address);
        socket = multicastSocket;
      } else {
        socket = new DatagramSocket(socketAddress);
      }
    } catch (IOException e) {
      throw new UdpException(e);
    }

    try {
      // Without this timeout, receive in read could block forever. A timeout surfaces as
      // UdpException.
      socket.setSoTimeout(timeoutMillis);
    } catch (SocketException e) {
      throw new UdpException(e);
    }

    opened = true;
    transferStarted(dataSpec);
    // Returns -1 because a datagram stream has no length to report.
    return -1L;
  }

  @Override
  public void close() {
    uri = null;

    if (multicastSocket != null) {
      try {
        // A failure to leave the group is ignored, so the socket is still closed below.
        multicastSocket.leaveGroup(address);
      } catch (IOException e) {
        // Do nothing.
      }
      multicastSocket = null;
    }
    if (socket != null) {
      socket.close();
      socket = null;
    }
    address = null;
    socketAddress = null;

    remainingBytes = 0;

    // transferEnded() runs only after a successful open, and only once per open.
    if (opened) {
      opened = false;
      transferEnded();
    }
  }

  @Nullable
  @Override
  public Uri getUri() {
    return uri;
  }

  /**
   * @throws UdpException If an error occurs reading from the socket.
   */
  @Override
  public int read(byte[] buffer, int offset, int readLength) throws UdpException {
    // A zero-length read returns before touching the socket, so it never uses up a datagram.
    if (readLength == 0) {
      return 0;
    }
    if (remainingBytes == 0) {
      // We've read all of the data from the current packet. Get another.
      try {
        socket.receive(packet);
      } catch (IOException e) {
        throw new UdpException(e);
      }
      // remainingBytes starts at the full length of the datagram just received.
      bytesTransferred(remainingBytes = packet.getLength());
    }

    // Example: a 1200-byte packet read 500 bytes at a time copies from offsets 0, 500 and 1000 and
    // returns 500, 500 and 200.
    int packetOffset = packet.getLength() - remainingBytes;
    int bytesToRead = Math.min(remainingBytes, readLength);
    System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
    remainingBytes -= bytesToRead;
    return bytesToRead;
  }

}
