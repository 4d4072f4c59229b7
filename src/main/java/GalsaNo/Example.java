package GalsaNo;

import jade.core.AID;
import jade.lang.acl.ACLMessage;

/**
 * The agent's part: one message's content from standard input, shown on a panel for the agent
 * named by the first argument, then listed plainly
 */
public class Example {

    public static void main(String[] args) throws Exception {
        ACLMessage msg = new ACLMessage(ACLMessage.INFORM);
        msg.setContent(new String(System.in.readAllBytes()));
        new TTYControlPanel(new AID(args[0], AID.ISGUID)).feedData(msg).fancyShow().close().plainShow();
    }
}
