// Stand-in for the deciding service that explainability requests name (not the real service;
// Node, no packages): `node stubs/model-service.js [port]`, port 8081 by default.
// POST /predict takes {"modelIdentifier":{...},"inputs":{...}} and answers
// {"outputs":{"approved":...,"margin":...}} computed from the inputs:
// approved = income > 3 × debt, margin = income − 3 × debt; age is accepted and decides nothing.
// Income or debt missing or not a number: 400.
const http = require('http');

const port = Number(process.argv[2] || 8081);

http.createServer((request, response) => {
  let body = '';
  request.on('data', chunk => body += chunk);
  request.on('end', () => {
    const answer = (status, json) => {
      response.writeHead(status, { 'Content-Type': 'application/json' });
      response.end(JSON.stringify(json));
    };
    if (request.method !== 'POST' || request.url !== '/predict') {
      return answer(404, { error: 'only POST /predict is served' });
    }
    let inputs;
    try {
      inputs = JSON.parse(body).inputs || {};
    } catch (e) {
      return answer(400, { error: 'the body is not a JSON object' });
    }
    const { income, debt } = inputs;
    if (typeof income !== 'number' || typeof debt !== 'number') {
      return answer(400, { error: 'income and debt must be numbers' });
    }
    answer(200, { outputs: { approved: income > 3 * debt, margin: income - 3 * debt } });
  });
}).listen(port, () => console.log(`model-service: listening on port ${port}`));
