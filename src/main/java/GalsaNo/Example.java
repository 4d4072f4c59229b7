/*
 * Wraps all of standard input as the content of an INFORM message, feeds it to a panel for agent
 * args[0], draws it, closes the console, then lists the values plainly.
 */
package GalsaNo;

import jade.core.AID;
import jade.lang.acl.ACLMessage;

/** The agent's part: a message read from standard input, shown for the agent named by args[0] */
public class Example {

    public static void main(String[] args) throws Exception {
        ACLMessage msg = new ACLMessage(ACLMessage.INFORM);
        msg.setContent(new String(System.in.readAllBytes()));
        new TTYControlPanel(new AID(args[0], AID.ISGUID)).feedData(msg).fancyShow().close().plainShow();
    }
}
