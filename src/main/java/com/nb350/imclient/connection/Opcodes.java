/*
 * Byte constants, each named after its signed decimal value; from 0x80 upward a (byte) cast is
 * needed and the value turns negative, for example 0x80 is 128 − 256 = −128, hence CODE_NEG_128,
 * while 0x7f stays 127.
 */
package com.nb350.imclient.connection;

public interface Opcodes {
    byte CODE_NEG_128 = (byte) 0x80;
    byte CODE_NEG_127 = (byte) 0x81;
    byte CODE_NEG_125 = (byte) 0x83;
    byte CODE_NEG_122 = (byte) 0x86;
    byte CODE_NEG_121 = (byte) 0x87;
    byte CODE_NEG_120 = (byte) 0x88;
    byte CODE_NEG_118 = (byte) 0x8a;
    byte CODE_NEG_116 = (byte) 0x8c;

    byte CODE_NEG_114 = (byte) 0x8e;
    byte CODE_NEG_113 = (byte) 0x8f;
    byte CODE_NEG_112 = (byte) 0x90;
    byte CODE_NEG_111 = (byte) 0x91;
    byte CODE_NEG_109 = (byte) 0x93;
    byte CODE_NEG_107 = (byte) 0x95;
    byte CODE_NEG_105 = (byte) 0x97;
    byte CODE_NEG_98 = (byte) 0x9e;

    /**
     * byte是8位的, 正数为[0, 127]
     */
    byte CODE_127 = 0x7f;
    byte CODE_125 = 0x7d;
    byte CODE_124 = 0x7c;
    byte CODE_123 = 0x7b;
    byte CODE_122 = 0x7a;
    byte CODE_121 = 0x79;
    byte CODE_120 = 0x78;
    byte CODE_119 = 0x77;
    byte CODE_118 = 0x76;
    byte CODE_117 = 0x75;
    byte CODE_116 = 0x74;
    byte CODE_115 = 0x73;
    byte CODE_114 = 0x72;
    byte CODE_113 = 0x71;
    byte CODE_112 = 0x70;
    byte CODE_111 = 0x6f;
    byte CODE_110 = 0x6e;
    byte CODE_109 = 0x6d;
    byte CODE_108 = 0x6c;
    byte CODE_107 = 0x6b;
    byte CODE_106 = 0x6a;
    byte CODE_105 = 0x69;
    byte CODE_104 = 0x68;
    byte CODE_103 = 0x67;
    byte CODE_102 = 0x66;
    byte CODE_98 = 0x62;
    byte CODE_97 = 0x61;
    byte CODE_95 = 0x5f;
    byte CODE_94 = 0x5e;
    byte CODE_92 = 0x5c;
    byte CODE_90 = 0x5a;
    /**
     * 注意, Byte最大值是127, 对于0xf5这种需要记住负数
     */
    byte CODE_NEG_4 = (byte) 0xfc;
    byte CODE_4 = 0x04;
    byte CODE_1 = 0x01;

}
